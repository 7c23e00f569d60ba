/*
 * Provides the Room database, stored in the file products_database, as one instance per
 * application component, along with the DAO taken from it.
 */
package com.example.nutritionapp.di

import android.content.Context
import androidx.room.Room
import com.example.nutritionapp.data.database.ProductDao
import com.example.nutritionapp.data.database.ProductsDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {
    @Provides
    @Singleton
    fun providesDatabase(@ApplicationContext context: Context): ProductsDatabase =
        Room.databaseBuilder(context, ProductsDatabase::class.java, "products_database").build()

    /**
     * Unscoped, so every injection calls productDao() again, always on the one singleton database.
     */
    @Provides
    fun providesDao(productDatabase: ProductsDatabase): ProductDao = productDatabase.productDao()
}
