/*
 * Shows the saved lookups from Room as a scrolling list. A tapped row puts its product into the
 * shared view model and moves to the detailHistory route.
 */
package com.example.nutritionapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.example.nutritionapp.viewmodel.ProductViewModel

/** The products looked up before, one row each; choosing one opens its details. */
@Composable
fun HistoryScreen(model: ProductViewModel, controller: NavController) {
    // Room's flow emits the whole table again after each insert, so a new scan appears without a
    // reload; the empty list covers the frames before the first result.
    val products by model.productsHistory.collectAsState(initial = emptyList())
    LazyColumn(Modifier.fillMaxSize().background(Color.White)) {
        items(products) { product ->
            Row(
                Modifier.fillMaxWidth().clickable {
                    // Set before navigating, so the detail route composes with this product
                    // already selected.
                    model.selectedProductHistory = product
                    controller.navigate("detailHistory")
                }.padding(16.dp)
            ) {
                // weight(1f) gives the name all the width the barcode leaves, which pushes the
                // barcode to the row's end.
                Text(
                    text = product.productName ?: "Product name not available",
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold
                )
                Text(text = product.idProduct, color = Color.DarkGray)
            }
            Divider()
        }
    }
}
