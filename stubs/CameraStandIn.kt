/*
 * Stand-in for the camera, a device this host lacks: it turns a barcode number into a camera frame
 * (the luminance plane of a YUV_420_888 image, the barcode drawn by zxing's writer) and hands it to
 * the analyzer that the app's Home screen gave CameraX, as the camera would; the preview shows
 * the same frame.
 */
package stubs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.Image
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.nio.ByteBuffer

object CameraStandIn {
    private const val WIDTH = 640
    private const val HEIGHT = 480

    /** Shows the camera of the activity's Home screen one frame: the barcode, or a blank page. */
    fun scan(activity: Activity, barcode: String?) {
        val preview = findPreview(activity.window.decorView) ?: error("No camera preview on screen")
        val analyzer = CameraController::class.java.getDeclaredField("mAnalysisAnalyzer")
            .apply { isAccessible = true }.get(preview.controller) as ImageAnalysis.Analyzer
        val luminance = luminance(barcode)
        val pixels = IntArray(luminance.size) { -0x1000000 or 0x010101 * (luminance[it].toInt() and 0xFF) }
        val picture = Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        preview.background = BitmapDrawable(preview.resources, picture)
        analyzer.analyze(Frame(ByteBuffer.wrap(luminance)))
    }

    /** A frame showing the barcode (EAN-13 for 13 digits, else Code 128) on white, or only white. */
    fun frame(barcode: String?): ImageProxy = Frame(ByteBuffer.wrap(luminance(barcode)))

    private fun luminance(barcode: String?): ByteArray {
        val luminance = ByteArray(WIDTH * HEIGHT) { -1 }
        if (barcode != null) {
            val format = if (barcode.length == 13) BarcodeFormat.EAN_13 else BarcodeFormat.CODE_128
            val matrix = MultiFormatWriter().encode(barcode, format, WIDTH, HEIGHT / 2)
            for (y in 0 until matrix.height) for (x in 0 until minOf(matrix.width, WIDTH)) {
                if (matrix[x, y]) luminance[(y + HEIGHT / 4) * WIDTH + x] = 0
            }
        }
        return luminance
    }

    private fun findPreview(view: View): PreviewView? = when (view) {
        is PreviewView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPreview(view.getChildAt(it)) }
        else -> null
    }

    private class Frame(private val luminance: ByteBuffer) : ImageProxy {
        private val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = WIDTH
            override fun getPixelStride() = 1
            override fun getBuffer() = luminance
        }

        override fun close() {}
        override fun getCropRect() = Rect(0, 0, WIDTH, HEIGHT)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = HEIGHT
        override fun getWidth() = WIDTH
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(plane)
        override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException("No metadata")
        override fun getImage(): Image? = null
    }
}
