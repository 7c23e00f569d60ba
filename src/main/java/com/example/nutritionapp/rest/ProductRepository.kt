/*
 * The barcode lookup that ProductViewModel depends on, bound in RepositoryModule.
 */
package com.example.nutritionapp.rest

interface ProductRepository {
    suspend fun getProduct(barcode: String): ProductResponse
}
