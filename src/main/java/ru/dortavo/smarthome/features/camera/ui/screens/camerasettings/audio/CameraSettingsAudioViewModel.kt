/*
 * View model for the audio detector screen. Through Kotlin delegation,
 * CameraSettingsAudioContentHolder supplies its list state and sync. Its own work is to read the
 * screen arguments and pass them to that holder, so the holder knows which detector settings to
 * build.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.xwray.groupie.Group
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioContentHolder

/**
 * Настройки звукового детектора.
 */
class CameraSettingsAudioViewModel @Inject constructor(
    private val contentHolder: CameraSettingsAudioContentHolder
) : BaseViewModel(),
    ContentHolder<List<Group>> by contentHolder,
    Sync<Unit> by contentHolder {

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // Throws IllegalArgumentException if the screen was opened without arguments.
        val bundle = requireNotNull(arguments)
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraScreens.CameraSettings.AudioDetection.AudioDetectionArgs::class.java)
        } else {
            bundle.getParcelable("data")
        }
        // Throws NullPointerException when "data" is missing and ClassCastException when it holds
        // another Parcelable type.
        contentHolder.setArgs(parcelable!! as CameraScreens.CameraSettings.AudioDetection.AudioDetectionArgs)
    }
}
