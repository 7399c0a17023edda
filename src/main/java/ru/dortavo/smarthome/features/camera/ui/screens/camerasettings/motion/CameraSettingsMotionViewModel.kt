/*
 * Feeds this settings screen from CameraSettingsMotionContentHolder: the ContentHolder and Sync
 * interfaces are delegated to it, so the view model's state and sync() are the holder's. The only
 * logic here unpacks the screen arguments and passes the device and camera ids to the holder.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion

import android.os.Build
import android.os.Bundle
import com.xwray.groupie.Group
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionContentHolder

class CameraSettingsMotionViewModel @Inject constructor(
    private val contentHolder: CameraSettingsMotionContentHolder,
) : BaseViewModel(), ContentHolder<List<Group>> by contentHolder, Sync<Unit> by contentHolder {

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // requireNotNull throws if the screen has no argument bundle, and the trailing !! throws
        // if the "data" entry is missing or not SimpleSettingsArgs.
        with(requireNotNull(arguments)) {
            // Android 13 (TIRAMISU) and later use the typed getParcelable overload; older versions
            // fall back to the deprecated untyped one.
            val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("data", CameraScreens.CameraSettings.SimpleSettingsArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<CameraScreens.CameraSettings.SimpleSettingsArgs>("data")
            }!!
            contentHolder.setArgs(args.deviceType, args.deviceId, cameraId = args.cameraId)
        }
    }
}
