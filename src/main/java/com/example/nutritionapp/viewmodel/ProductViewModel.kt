package com.example.nutritionapp.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.nutritionapp.data.database.LocalRepository
import com.example.nutritionapp.data.database.ProductTable
import com.example.nutritionapp.rest.ProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ProductViewModel @Inject constructor(
    private val repo: ProductRepository,
    private val localRepository: LocalRepository
) : ViewModel() {
    val productsHistory = localRepository.getAllProducts()

    /** The product the detail screen shows: the last one looked up, or the one chosen in History. */
    var selectedProductHistory by mutableStateOf<ProductTable?>(null)

    /** Why the last lookup found nothing, or null. */
    var message by mutableStateOf<String?>(null)
        private set

    private val scoreFlag = mutableStateOf("")
    val flgScore: String get() = scoreFlag.value

    /** Which score "scoreDetails" shows: "nutriscore", "ecoescore" or "novaescore". */
    fun setFlgScore(flag: String) {
        scoreFlag.value = flag
    }

    /** Looks the barcode up; a found product is saved to history, selected, and onFound runs. */
    fun searchProduct(barcode: String, onFound: () -> Unit) {
        viewModelScope.launch {
            message = try {
                val response = repo.getProduct(barcode)
                val product = response.product
                if (response.status != 1 || product == null) {
                    "No product found for barcode $barcode"
                } else {
                    val row = product.toProductTable(barcode)
                    localRepository.insertProduct(row)
                    selectedProductHistory = row
                    onFound()
                    null
                }
            } catch (e: Exception) {
                "Could not look up barcode $barcode: ${e.message}"
            }
        }
    }
}
