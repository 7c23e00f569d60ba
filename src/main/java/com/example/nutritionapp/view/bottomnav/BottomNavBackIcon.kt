/*
 * Shows the Material filled back arrow, with a "Back" content description read by accessibility
 * services.
 */
package com.example.nutritionapp.view.bottomnav

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
fun BottomNavBackIcon() {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "Back"
    )
}
