/*
 * Binds the ProductRepository interface to ProductRepositoryImpl in the view-model component, so
 * ProductViewModel's repo is the Retrofit-backed implementation.
 */
package com.example.nutritionapp.di

import com.example.nutritionapp.rest.ProductRepository
import com.example.nutritionapp.rest.ProductRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class RepositoryModule {
    @Binds
    abstract fun bindsProductRepository(repository: ProductRepositoryImpl): ProductRepository
}
