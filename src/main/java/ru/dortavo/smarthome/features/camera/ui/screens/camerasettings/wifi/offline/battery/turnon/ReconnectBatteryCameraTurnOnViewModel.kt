/*
 * Takes the camera id passed to the battery turn-on screen and writes it into the shared
 * reconnectCameraId preference. ReconnectCheckViewModel later reads that preference to build its
 * offline error screen. Everything except argument parsing comes from
 * BaseCameraConnectionViewModel.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import javax.inject.Inject
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.CameraParams
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel

class ReconnectBatteryCameraTurnOnViewModel @Inject constructor(
    featuresPreferencesStore: FeaturesPreferencesStore,
    externalScreens: CameraDependencies.ExternalScreens
) :
    BaseCameraConnectionViewModel(externalScreens) {

    /**
     * Delegated property, so an assignment writes through to
     * featuresPreferencesStore.reconnectCameraId instead of a backing field.
     */
    private var cameraId by featuresPreferencesStore.reconnectCameraId

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // The screen cannot start without CameraParams. A null bundle fails here, a missing "data"
        // entry fails at the !! below, and a parcelable of another type fails at the cast.
        val bundle = requireNotNull(arguments)
        // The typed getParcelable overload exists from API 33 on
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("data")
        }
        val params = parcelable!! as CameraParams
        // -1 stands for no id. With cameraId 42 the preference becomes 42, and with -1 the value
        // already stored is left as it is.
        params.cameraId.takeIf { it != -1 }?.let { cameraId = it }
    }
}
