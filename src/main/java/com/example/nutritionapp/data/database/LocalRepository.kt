/*
 * Forwards inserts and the observe-all query to the product DAO for ProductViewModel.
 */
package com.example.nutritionapp.data.database

import javax.inject.Inject

class LocalRepository @Inject constructor(private val dao: ProductDao) {
    suspend fun insertProduct(product: ProductTable) = dao.insertProduct(product)

    fun getAllProducts() = dao.getAllProducts()
}
