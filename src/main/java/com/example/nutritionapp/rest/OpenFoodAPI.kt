/*
 * Declares the barcode lookup for Retrofit and the reply that Gson fills in. SerializedName maps
 * the JSON's snake_case keys, and unannotated fields must match their key exactly. A found product
 * becomes a history row through toProductTable.
 */
package com.example.nutritionapp.rest

import com.example.nutritionapp.data.database.ProductTable
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Path

interface OpenFoodAPI {
    /** The product with this barcode; status is 1 when it was found, 0 when not. */
    @GET("api/v0/product/{barcode}.json")
    suspend fun getProduct(@Path("barcode") barcode: String): ProductResponse
}

/**
 * product may be absent, and ProductViewModel treats a status other than 1 or a null product as
 * not found.
 */
data class ProductResponse(
    val status: Int,
    val product: Product?
)

data class Product(
    @SerializedName("product_name") val productName: String?,
    val quantity: String?,
    @SerializedName("image_url") val imageUrl: String?,
    val countries: String?,
    val categories: String?,
    @SerializedName("ingredients_text") val ingredients: String?,
    @SerializedName("nutriscore_grade") val nutriScoreGrade: String?,
    @SerializedName("ecoscore_grade") val ecoScoreGrade: String?,
    @SerializedName("nova_group") val novaGroup: Int?
) {
    /**
     * The barcode is the primary key, so scanning one barcode twice replaces its row instead of
     * adding a second.
     */
    fun toProductTable(barcode: String) = ProductTable(
        idProduct = barcode,
        productName = productName,
        productQuantity = quantity,
        imageUrl = imageUrl,
        countries = countries,
        categories = categories,
        ingredients = ingredients,
        nutriScoreGrade = nutriScoreGrade,
        ecoScoreGrade = ecoScoreGrade,
        novGroup = novaGroup
    )
}
