/*
 * Checks the camera permission, asks for it if it is missing, and builds the preview only once it
 * is granted. The preview's CameraX controller follows the lifecycle owner and hands frames to
 * BarcodeAnalyzer, whose barcodes go to the view model. The scan window and the model's message
 * are drawn whether or not the preview exists.
 */
package com.example.nutritionapp.view.cameraview

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.example.nutritionapp.viewmodel.ProductViewModel

/**
 * Home: the camera preview with the scan window drawn over it. A barcode read from a frame is
 * looked up, and a found product opens its details.
 */
@Composable
fun CameraScreen(model: ProductViewModel, controller: NavController) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered state, so the launcher's result recomposes the screen and a grant adds the
    // preview.
    var granted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
        )
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        granted = it
    }
    // Keyed on Unit, so the request runs once when the screen enters composition; a denial leaves
    // the preview out until the screen enters composition again.
    LaunchedEffect(Unit) {
        if (!granted) launcher.launch(Manifest.permission.CAMERA)
    }
    Box(Modifier.fillMaxSize()) {
        if (granted) {
            // factory runs once per view instance, so one controller and one analyzer serve the
            // preview; the main executor runs each analyze call, the lookup launch and the
            // navigation on the main thread.
            AndroidView(modifier = Modifier.fillMaxSize(), factory = { viewContext ->
                val camera = LifecycleCameraController(viewContext)
                camera.setImageAnalysisAnalyzer(
                    ContextCompat.getMainExecutor(viewContext),
                    BarcodeAnalyzer { barcode ->
                        model.searchProduct(barcode) { controller.navigate("detailHistory") }
                    }
                )
                camera.bindToLifecycle(lifecycleOwner)
                PreviewView(viewContext).apply { this.controller = camera }
            })
        }
        TransparentClipView(Modifier.fillMaxSize(), width = 300.dp, height = 150.dp, offsetY = 120.dp)
        // message is Compose state, so a failed lookup's text appears here and a later successful
        // lookup clears it.
        model.message?.let {
            Text(it, Modifier.align(Alignment.BottomCenter).padding(16.dp), color = Color.White)
        }
    }
}
