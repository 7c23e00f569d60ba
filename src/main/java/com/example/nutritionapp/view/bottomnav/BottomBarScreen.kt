/*
 * Defines the fixed set of bottom bar destinations, each pairing a navigation route string and
 * title with a plain and a focused drawable resource.
 */
package com.example.nutritionapp.view.bottomnav

import androidx.annotation.DrawableRes
import com.example.nutritionapp.R

/**
 * Being sealed lets the compiler check that a when over destinations covers every case.
 */
sealed class BottomBarScreen(
    val route: String,
    val title: String,
    @DrawableRes
    val icon: Int,
    @DrawableRes
    val iconFocused: Int
) {
    object Home : BottomBarScreen(
        title = "Home",
        route = "home",
        icon = R.drawable.ic_bottom_home,
        iconFocused = R.drawable.ic_bottom_home_focused
    )
    object History : BottomBarScreen(
        title = "History",
        route = "history",
        icon = R.drawable.ic_bottom_profile,
        iconFocused = R.drawable.ic_bottom_profile_focused
    )
}
