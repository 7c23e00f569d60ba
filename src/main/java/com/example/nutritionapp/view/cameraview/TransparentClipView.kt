/*
 * Dims its whole area and cuts a clear rounded window into the dimming, centered horizontally and
 * offsetY from the top, so content beneath shows through; Dp sizes become pixels before drawing
 * into an offscreen layer.
 */
package com.example.nutritionapp.view.cameraview

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun TransparentClipView(
    modifier: Modifier,
    width: Dp,
    height: Dp,
    offsetY: Dp
) {
    val density = LocalDensity.current
    // Canvas drawing works in pixels, so each Dp argument is converted once with the current
    // density.
    val widthInPx = with(density) { width.toPx() }
    val heightInPx = with(density) { height.toPx() }
    val offsetInPx = with(density) { offsetY.toPx() }

    Canvas(modifier = modifier) {
        // Used to center the hole: with a 1080 px canvas and a 300 px hole, the left edge lands at
        // x = 390.
        val canvasWidth = size.width

        // The offscreen layer keeps BlendMode.Clear erasing only the dim fill, not whatever was
        // drawn under this Canvas.
        drawIntoCanvas { canvas ->
            val layerId = canvas.nativeCanvas.saveLayer(null, null)

            drawRect(color = Color(0x77000000))

            // Punch a transparent rounded hole into the dimmed layer
            drawRoundRect(
                topLeft = Offset(
                    x = (canvasWidth - widthInPx) / 2,
                    y = offsetInPx
                ),
                cornerRadius = CornerRadius(35f, 35f),
                size = Size(
                    width = widthInPx,
                    height = heightInPx
                ),
                color = Color.Transparent,
                blendMode = BlendMode.Clear
            )

            // Restoring composites the layer, dim fill with its hole, back onto the canvas.
            canvas.nativeCanvas.restoreToCount(layerId)
        }
    }
}
