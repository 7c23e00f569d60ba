/*
 * Robolectric tests that drive MainActivity through its Compose screens and its ProductViewModel,
 * with product data served by the local HTTP server in ProductApiStandIn. Setup must point the
 * "openfood.url" property at that server and grant the camera permission before the activity
 * launches; teardown closes the activity first, then the server. Lookups enter either through the
 * model's searchProduct (lookUp) or as a drawn camera frame fed to the Home screen's analyzer
 * (CameraStandIn.scan). Checks read the model's message, its history flow and the on-screen text.
 */
package com.example.nutritionapp

import android.Manifest
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.example.nutritionapp.data.database.ProductTable
import com.example.nutritionapp.view.cameraview.BarcodeAnalyzer
import com.example.nutritionapp.viewmodel.ProductViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.CameraStandIn
import stubs.ProductApiStandIn

private const val SPREAD = "3017620422003"
private const val OATS = "3229820129488"
private const val UNKNOWN = "4006381333931"

@RunWith(RobolectricTestRunner::class)
class NutritionAppTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val api = ProductApiStandIn()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var model: ProductViewModel

    @Before
    fun launch() {
        // Set before launching, so the app, which is told of the server through this property,
        // queries it and not the network.
        System.setProperty("openfood.url", api.url)
        // CameraStandIn.scan needs a PreviewView on screen and otherwise fails with "No camera
        // preview on screen".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The model comes from the activity's own store, so the test reads the instance scoped to
        // this activity.
        scenario.onActivity { model = ViewModelProvider(it)[ProductViewModel::class.java] }
    }

    @After
    fun close() {
        scenario.close()
        api.close()
    }

    /**
     * first() blocks the test thread until the flow emits, then returns that current list.
     */
    private fun history(): List<ProductTable> = runBlocking { model.productsHistory.first() }

    /**
     * Ends on whichever comes first: the found callback, or a message that differs from the one
     * seen before the call. A repeated lookup of SPREAD leaves message null before and after, so
     * only the callback ends that wait; a miss or a failure is seen only through the message.
     * After 10 seconds, waitUntil fails the test.
     */
    private fun lookUp(barcode: String) {
        var found = false
        val before = model.message
        compose.runOnIdle { model.searchProduct(barcode) { found = true } }
        compose.waitUntil(10_000) {
            // Idling inside the condition lets main-looper work and recomposition run between
            // checks.
            compose.waitForIdle()
            found || model.message != before
        }
    }

    /**
     * Polls fetchSemanticsNodes so that a missing node keeps the wait going, where an assertion
     * would throw at once.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun startsOnHomeAndTheBottomBarSwitchesToHistory() {
        compose.onNodeWithText("Home").assertIsSelected()
        compose.onNodeWithText("History").performClick()
        compose.onNodeWithText("History").assertIsSelected()
        compose.onNodeWithText("Home").performClick()
        compose.onNodeWithText("Home").assertIsSelected()
    }

    @Test
    fun aKnownBarcodeIsSavedOnceAndSelectedAnUnknownOrFailedOneOnlyGivesAMessage() {
        lookUp(SPREAD)
        // A second lookup of the same barcode must not add a second history row.
        lookUp(SPREAD)
        val product = model.selectedProductHistory!!
        assertEquals(listOf(product), history())
        assertEquals("Hazelnut cocoa spread", product.productName)
        assertEquals("400 g", product.productQuantity)
        assertEquals(listOf("e", "c", 4), listOf(product.nutriScoreGrade, product.ecoScoreGrade, product.novGroup))
        // productJson prefixes each image_url with the server's url.
        assertTrue(product.imageUrl!!.startsWith(api.url))
        assertNull(model.message)

        lookUp(UNKNOWN)
        assertEquals("No product found for barcode $UNKNOWN", model.message)
        // With the server stopped, the next lookup fails and must leave the history unchanged.
        api.close()
        lookUp(OATS)
        assertTrue(model.message!!.startsWith("Could not look up barcode $OATS"))
        assertEquals(listOf(product), history())
    }

    @Test
    fun historyListsBothProductsAndEachOpensItsOwnDetails() {
        lookUp(SPREAD)
        lookUp(OATS)
        compose.onNodeWithText("History").performClick()
        // History rows arrive asynchronously, so the test waits for the later product before
        // clicking.
        waitForText("Rolled oats")
        compose.onNodeWithText("Hazelnut cocoa spread").performClick()
        compose.onNodeWithText("400 g").assertExists()
        compose.onNodeWithText("Bad nutritional quality").assertExists()
        compose.onNodeWithText("Moderate environmental impact").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("Rolled oats").performClick()
        compose.onNodeWithText("500 g").assertExists()
        compose.onNodeWithText("Very good nutritional quality").assertExists()
        compose.onNodeWithText("Low environmental impact").assertExists()
        compose.onNodeWithText("Whole grain oat flakes").assertExists()
        compose.onNodeWithText(OATS).assertExists()
    }

    @Test
    fun eachScoreRowOpensItsOwnScore() {
        CameraStandIn.scan(activity(), SPREAD)
        waitForText("Information")
        // Score rows are picked by index among clickable nodes inside a scrollable container, so
        // the list below must follow their on-screen order.
        val rows = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollAction()))
        listOf("Nutri-Score" to "Bad nutritional quality", "Eco-Score" to "Moderate environmental impact",
            "NOVA group" to "4").forEachIndexed { row, (title, grade) ->
            rows[row].performClick()
            compose.onNodeWithText(title).assertExists()
            compose.onNodeWithText(grade).assertExists()
            compose.onNodeWithContentDescription("Back").performClick()
            // Waits for the details screen again before the next row is clicked.
            waitForText("Information")
        }
    }

    @Test
    fun aScannedBarcodeOpensItsProductAndABlankFrameStartsNoLookup() {
        // A null barcode draws an all-white frame, which must start no lookup.
        CameraStandIn.scan(activity(), null)
        compose.waitForIdle()
        assertEquals(emptyList<ProductTable>(), history())
        assertNull(model.message)
        CameraStandIn.scan(activity(), OATS)
        waitForText("Rolled oats")
        compose.onNodeWithText("500 g").assertExists()
    }

    @Test
    fun theAnalyzerHandsOnEachBarcodeOnceNotForEveryFrame() {
        val read = mutableListOf<String>()
        val analyzer = BarcodeAnalyzer { read += it }
        // The first SPREAD is the only one of the two identical consecutive frames expected to
        // come through; the blank frame adds nothing.
        listOf(SPREAD, SPREAD, null, OATS).forEach { analyzer.analyze(CameraStandIn.frame(it)) }
        assertEquals(listOf(SPREAD, OATS), read)
    }

    /**
     * onActivity runs its block synchronously, so activity is assigned before it is returned.
     */
    private fun activity(): MainActivity {
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        return activity
    }
}
