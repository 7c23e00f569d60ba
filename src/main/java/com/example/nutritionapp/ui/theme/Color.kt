/*
 * Fully opaque colours written as 0xAARRGGBB; MainScreen uses Green as the top bar's background.
 */
package com.example.nutritionapp.ui.theme

import androidx.compose.ui.graphics.Color

val Green = Color(0xFF2E7D32)
val GrayLight = Color(0xFFE0E0E0)
val GreenLightA = Color(0xFFC8E6C9)
val GreenLightB = Color(0xFFDCEDC8)
val YellowLight = Color(0xFFFFF9C4)
val OrangeLight = Color(0xFFFFE0B2)
val RedLight = Color(0xFFFFCDD2)
val Red = Color(0xFFC62828)
val Nova1 = Color(0xFF00AA00)
val Nova2 = Color(0xFFC79100)
val Nova3 = Color(0xFFE65100)
val Nova4 = Color(0xFFD50000)
