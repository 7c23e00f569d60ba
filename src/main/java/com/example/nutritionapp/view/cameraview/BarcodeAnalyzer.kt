package com.example.nutritionapp.view.cameraview

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * Reads barcodes from the luminance plane of each camera frame. A barcode is handed on once, when
 * it differs from the last one read, not again for every frame that shows it.
 */
class BarcodeAnalyzer(private val onBarcode: (String) -> Unit) : ImageAnalysis.Analyzer {
    private val reader = MultiFormatReader()
    private var lastBarcode: String? = null

    override fun analyze(image: ImageProxy) {
        try {
            val plane = image.planes[0]
            val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
            val source = PlanarYUVLuminanceSource(
                bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false
            )
            val barcode = reader.decode(BinaryBitmap(HybridBinarizer(source))).text
            if (barcode != lastBarcode) {
                lastBarcode = barcode
                onBarcode(barcode)
            }
        } catch (e: ReaderException) {
            // No barcode in this frame.
        } finally {
            image.close()
        }
    }
}
