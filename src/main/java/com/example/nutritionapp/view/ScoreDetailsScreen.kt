package com.example.nutritionapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.nutritionapp.viewmodel.ProductViewModel

/** The score that the model's flag names, for the selected product, under the score's name. */
@Composable
fun ScoreDetailsScreen(model: ProductViewModel) {
    Column(Modifier.fillMaxSize().background(Color.White).padding(10.dp)) {
        val title = when (model.flgScore) {
            "nutriscore" -> "Nutri-Score"
            "ecoescore" -> "Eco-Score"
            else -> "NOVA group"
        }
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 10.dp),
            color = Color.Gray,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        // No controller is passed, so a row shown here does not navigate again.
        when (model.flgScore) {
            "nutriscore" -> NutriscoreDetailsHistory(model, null)
            "ecoescore" -> EcoScoreDetailsHistory(model, null)
            else -> NovascoreDetailsHistory(model, null)
        }
    }
}
