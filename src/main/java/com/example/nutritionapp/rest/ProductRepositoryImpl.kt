/*
 * Runs each lookup on the injected dispatcher, Dispatchers.IO, and returns the reply unchanged;
 * errors reach the caller.
 */
package com.example.nutritionapp.rest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ProductRepositoryImpl @Inject constructor(
    private val api: OpenFoodAPI,
    private val ioDispatcher: CoroutineDispatcher
) : ProductRepository {
    override suspend fun getProduct(barcode: String): ProductResponse =
        withContext(ioDispatcher) { api.getProduct(barcode) }
}
