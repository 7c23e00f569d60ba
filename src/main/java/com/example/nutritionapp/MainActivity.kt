/*
 * Builds the app's Compose UI around one ProductViewModel, which the activity hands to every
 * screen. A value one screen sets, such as the selected product or the score flag, is therefore
 * there when the next screen composes. MainScreen lays out a scaffold with a top bar, a two-tab
 * bottom bar and a NavHost of four routes. The current back-stack entry, read as state, drives the
 * tab highlight.
 */
package com.example.nutritionapp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.example.nutritionapp.ui.theme.Green
import com.example.nutritionapp.view.HistoryScreen
import com.example.nutritionapp.view.ProductDetailScreenHistory
import com.example.nutritionapp.view.ScoreDetailsScreen
import com.example.nutritionapp.view.bottomnav.BottomBarScreen
import com.example.nutritionapp.view.bottomnav.BottomNavBackIcon
import com.example.nutritionapp.view.cameraview.CameraScreen
import com.example.nutritionapp.viewmodel.ProductViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The argument names the class Hilt_MainActivity extends, which is why MainActivity extends
 * Hilt_MainActivity directly.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel() scopes the model to the activity and builds it with the factory that
        // Hilt_MainActivity supplies.
        setContent { MainScreen(viewModel()) }
    }
}

@Composable
fun MainScreen(model: ProductViewModel) {
    val controller = rememberNavController()
    // Null until the graph has a current entry, and then it matches no tab.
    val route = controller.currentBackStackEntryAsState().value?.destination?.route
    // The navigation icon is null when there is no previous back-stack entry, so the start screen
    // shows no back arrow.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                navigationIcon = controller.previousBackStackEntry?.let {
                    { IconButton(onClick = { controller.popBackStack() }) { BottomNavBackIcon() } }
                },
                backgroundColor = Green,
                contentColor = Color.White
            )
        },
        bottomBar = {
            BottomNavigation(backgroundColor = Color.White) {
                listOf(BottomBarScreen.Home, BottomBarScreen.History).forEach { screen ->
                    val selected = route == screen.route
                    BottomNavigationItem(
                        selected = selected,
                        onClick = {
                            controller.navigate(screen.route) {
                                // Popping to the start destination keeps the stack short: going
                                // from Home to detailHistory and then tapping History leaves Home,
                                // History.
                                popUpTo(controller.graph.findStartDestination().id)
                                // Stops a tap on the current tab from pushing a second copy of it.
                                launchSingleTop = true
                            }
                        },
                        icon = {
                            Icon(
                                painterResource(if (selected) screen.iconFocused else screen.icon),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                        },
                        label = { Text(screen.title) }
                    )
                }
            }
        }
    ) { padding ->
        NavHost(controller, BottomBarScreen.Home.route, Modifier.padding(padding)) {
            composable(BottomBarScreen.Home.route) { CameraScreen(model, controller) }
            composable(BottomBarScreen.History.route) { HistoryScreen(model, controller) }
            // A successful scan and a tapped History row both set model.selectedProductHistory
            // before navigating here.
            composable("detailHistory") { ProductDetailScreenHistory(model, controller) }
            // ScoreDetailsScreen picks its title and content from model.flgScore, so the flag
            // decides what this route shows.
            composable("scoreDetails") { ScoreDetailsScreen(model) }
        }
    }
}
