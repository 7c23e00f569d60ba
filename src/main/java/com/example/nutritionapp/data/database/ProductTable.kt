package com.example.nutritionapp.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A product looked up before, keyed by its barcode. */
@Entity(tableName = "product_table")
data class ProductTable(
    @PrimaryKey val idProduct: String,
    val productName: String?,
    val productQuantity: String?,
    val imageUrl: String?,
    val countries: String?,
    val categories: String?,
    val ingredients: String?,
    val nutriScoreGrade: String?,
    val ecoScoreGrade: String?,
    val novGroup: Int?
)
