package ru.dortavo.smarthome.features.camera.ui.screens.toggles

import androidx.annotation.StringRes
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings

/**
 * The first matching branch wins, and human detection outranks motion: motion, human and sound
 * gives human_and_sound; motion and human gives human_fixing. The result is null when nothing is
 * enabled.
 */
@get:StringRes
val CameraWithSettings.fixingSubtitle: Int?
    get() = when {
        settings.enableMotionDetectionOnArming
                && settings.enableSoundDetectionOnArming
                && !settings.enableHumanDetectionOnArming
        -> R.string.motion_and_sound_fixing

        settings.enableHumanDetectionOnArming
                && settings.enableSoundDetectionOnArming
        -> R.string.human_and_sound_fixing

        settings.enableMotionDetectionOnArming
                && !settings.enableHumanDetectionOnArming
        -> R.string.motion_fixing

        settings.enableHumanDetectionOnArming -> R.string.human_fixing
        settings.enableSoundDetectionOnArming -> R.string.sound_fixing
        else -> null
    }
