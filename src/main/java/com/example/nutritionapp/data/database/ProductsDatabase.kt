/*
 * Room database at schema version 1, holding only the product table and reached through
 * productDao.
 */
package com.example.nutritionapp.data.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ProductTable::class], version = 1, exportSchema = false)
abstract class ProductsDatabase : RoomDatabase() {
    abstract fun productDao(): ProductDao
}
