/*
 * Drives the legacy motion sensitivity screen. It reads the navigation arguments into the content
 * holder and runs saves in the holder's scope, and it delegates state and sync to that same
 * holder.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity

import android.os.Build
import android.os.Bundle
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionSensitivityContentHolderLegacy

class CameraSettingsMotionSensitivityViewModelLegacy @Inject constructor(
    private val contentHolder: CameraSettingsMotionSensitivityContentHolderLegacy,
) : BaseViewModel(), ContentHolder<List<Group>> by contentHolder, Sync<Unit> by contentHolder {

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // Missing arguments and a missing "data" parcelable both fail fast: requireNotNull throws
        // IllegalArgumentException and the trailing !! throws NullPointerException.
        val bundle = requireNotNull(arguments)
        // API 33 and newer use the typed getParcelable overload; older versions use the deprecated
        // untyped one.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraScreens.CameraSettings.DetectionSensitivityArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<CameraScreens.CameraSettings.DetectionSensitivityArgs>("data")
        }!!

        contentHolder.setArgs(data.cameraType, data.deviceId, data.cameraId, data.sensitivity)
    }

    fun onSaveClicked() {
        contentHolder.scope.launch {
            // router.back() is passed as a callback, so saveSensitivity decides when it runs.
            contentHolder.saveSensitivity { router.back() }
        }
    }
}
