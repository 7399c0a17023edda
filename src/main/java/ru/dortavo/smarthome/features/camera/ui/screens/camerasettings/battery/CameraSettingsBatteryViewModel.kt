/*
 * Provides the battery settings content by delegating both ContentHolder and Sync to the injected
 * content holder. The view model's own logic only reads the screen arguments and passes their
 * camera and device ids to that holder.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery

import android.os.Build
import android.os.Bundle

import com.xwray.groupie.Group

import javax.inject.Inject

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsBatteryContentHolder

class CameraSettingsBatteryViewModel @Inject constructor(
    private val contentHolder: CameraSettingsBatteryContentHolder
) : BaseViewModel(), ContentHolder<List<Group>> by contentHolder, Sync<Unit> by contentHolder {

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A null arguments bundle throws IllegalArgumentException here.
        val bundle = requireNotNull(arguments)
        // API 33 and above use the typed getParcelable overload, and older versions use the
        // deprecated untyped one.
        val args: CameraScreens.CameraSettings.SimpleSettingsArgs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraScreens.CameraSettings.SimpleSettingsArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<CameraScreens.CameraSettings.SimpleSettingsArgs>("data")
        }!!
        // If the "data" entry is missing, the `!!` above throws NullPointerException before this
        // call is reached.
        contentHolder.setArgs(args.cameraId, args.deviceId)
    }

}
