package com.example.nutritionapp.di

import android.app.Application
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import dagger.hilt.android.HiltAndroidApp

/**
 * The Hilt application. It also gives CameraX its configuration, which a library manifest would
 * otherwise register.
 */
@HiltAndroidApp(Application::class)
class MyApp : Hilt_MyApp(), CameraXConfig.Provider {
    override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()
}
