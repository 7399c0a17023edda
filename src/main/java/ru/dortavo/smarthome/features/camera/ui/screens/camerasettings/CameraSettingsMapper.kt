/*
 * Maps a camera sound sensitivity number to a localized label from the given Context's string
 * resources.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings

import android.content.Context
import ru.dortavo.smarthome.R

class CameraSettingsMapper(private val context: Context) {

    fun fromSoundSensitivityToString(sensitivity: Int): String {
        // Bounds are inclusive and contiguous, so 55 maps to normal, 56 to loud, and anything
        // above 85, such as 90, to too loud.
        return when (sensitivity) {
            in Int.MIN_VALUE..55 -> context.getString(R.string.camera_settings_audio_normal)
            in 56..65 -> context.getString(R.string.camera_settings_audio_loud)
            in 66..75 -> context.getString(R.string.camera_settings_audio_annoying)
            in 76..85 -> context.getString(R.string.camera_settings_audio_vacuum_cleaner)
            else -> context.getString(R.string.camera_settings_audio_too_loud)
        }
    }
}
