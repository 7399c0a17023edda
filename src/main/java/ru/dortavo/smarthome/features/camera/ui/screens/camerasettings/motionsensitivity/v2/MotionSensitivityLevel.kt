/*
 * Maps a 0–100 sensitivity value onto five inclusive bands; fromInt returns the matching band, or
 * null outside 0..100.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2

enum class MotionSensitivityLevel(val level: Pair<Int, Int>) {
    LOW(0 to 20),
    SOFT(21 to 40),
    MEDIUM(41 to 60),
    LOUD(61 to 80),
    HIGH(81 to 100);

    companion object {
        fun fromInt(level: Int) = entries.find {
            level in (it.level.first..it.level.second)
        }
    }
}
