/*
 * Takes the screen arguments and stores the camera to reconnect in feature preferences. The stored
 * id outlives this view model. obtainArguments requires arguments that hold a CameraParams under
 * "data".
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.turnon

import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.CameraParams
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel

class ReconnectCameraTurnOnViewModel @Inject constructor(
    featuresPreferencesStore: FeaturesPreferencesStore,
    externalScreens: CameraDependencies.ExternalScreens
) : BaseCameraConnectionViewModel(externalScreens) {

    /**
     * Reads and writes go through the reconnectCameraId preference delegate, so each assignment
     * updates the store.
     */
    private var cameraId: Int by featuresPreferencesStore.reconnectCameraId

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A null Bundle throws IllegalArgumentException here. A missing "data" entry makes the !!
        // below throw NullPointerException.
        val bundle = requireNotNull(arguments)
        // On API 33 and newer the typed getParcelable overload is used. Older versions fall back
        // to the deprecated untyped call.
        val params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<CameraParams>("data")
        }!!
        // -1 means no camera id was passed; keep the stored one then
        cameraId = params.cameraId.takeIf { it != -1 } ?: return
    }
}
