package com.example.nutritionapp.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductDao {
    /** Saves the product, replacing an older copy with the same barcode. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProduct(product: ProductTable)

    @Query("SELECT * FROM product_table")
    fun getAllProducts(): Flow<List<ProductTable>>
}
