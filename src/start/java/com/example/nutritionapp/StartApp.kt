package com.example.nutritionapp

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.CameraStandIn
import stubs.ProductApiStandIn
import java.io.File
import java.time.Duration

/**
 * The start: launches the real MyApp and MainActivity under Robolectric, the Android host here,
 * with the stand-ins of stubs/ (the product API, which "openfood.url" points the app at, and the
 * camera). It scans each barcode of -Dbarcodes through the camera stand-in, then opens History,
 * each product in it and each of its score rows, and saves every screen as a PNG under
 * target/screens/. Run it with ./build.sh -Dtest=StartApp (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private var screens = 0

    @Test
    fun start() = ProductApiStandIn().use { api ->
        System.setProperty("openfood.url", api.url)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        scenario.onActivity { CameraStandIn.scan(it, null) }
        save("home")
        val barcodes = System.getProperty("barcodes", "3017620422003,4006381333931,3229820129488")
            .split(",")
        for (barcode in barcodes) {
            compose.onNodeWithText("Home").performClick()
            compose.waitForIdle()
            scenario.onActivity { CameraStandIn.scan(it, barcode) }
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasText("Information") or hasText("barcode $barcode", substring = true))
                    .fetchSemanticsNodes().isNotEmpty()
            }
            save("scan-$barcode")
        }
        compose.onNodeWithText("History").performClick()
        save("history")
        for (barcode in barcodes.filter { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }) {
            compose.onNodeWithText(barcode).performClick()
            save("detail-$barcode")
            listOf("nutriscore", "ecoescore", "novaescore").forEachIndexed { row, score ->
                compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollAction()))[row].performClick()
                save("$score-$barcode")
                compose.onNodeWithContentDescription("Back").performClick()
            }
            compose.onNodeWithContentDescription("Back").performClick()
        }
        scenario.close()
    }

    /**
     * Draws what the screen shows, once the app is idle and pictures had time to load. The first
     * draw starts any fade-in, which the host's clock, moved on by hand, then finishes.
     */
    private fun save(name: String) {
        compose.waitForIdle()
        Thread.sleep(1000)
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            repeat(2) {
                view.draw(Canvas(bitmap))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
            val file = File("target/screens/%02d-%s.png".format(++screens, name))
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved $file")
        }
    }
}
