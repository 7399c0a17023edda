/*
 * Maps camera sensitivity levels to numeric sensitivity values in two enums, each looked up in
 * both directions through its companion object. Each constant's level is its position, 1 to 5.
 * Both enums share the SensitivityHolder interface, so callers can read a sensitivity value
 * without knowing which scale they hold. A lookup that finds no match falls back to a default
 * constant, and Sound also has a variant that returns null instead.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import ru.dortavo.smarthome.R

interface SensitivityHolder {

    val sensitivity: Int

    enum class DigitalSensitivity(val level: Int, override val sensitivity: Int) : SensitivityHolder {
        SOUND_1(1, 20),
        SOUND_2(2, 40),
        SOUND_3(3, 60),
        SOUND_4(4, 80),
        SOUND_5(5, 100);

        companion object {

            fun getByLevel(level: Int): DigitalSensitivity {
                return entries.find { it.level == level } ?: SOUND_1
            }

            // Lowest level whose sensitivity reaches the requested value
            fun getBySensitivity(sensitivity: Int): DigitalSensitivity {
                // Worked example: a request of 50 reversed gives 100,80,60,40,20, the matches are
                // 100,80,60 and findLast picks SOUND_3. Any request above 100 gets SOUND_1.
                val reversed = entries.reversed()
                return reversed.findLast { it.sensitivity >= sensitivity } ?: SOUND_1
            }
        }
    }

    enum class Sound(val level: Int, override val sensitivity: Int, val descriptionResId: Int) : SensitivityHolder {
        NORMAL(1, 50, R.string.camera_settings_audio_normal),
        LOUD(2, 60, R.string.camera_settings_audio_loud),
        ANNOYING(3, 70, R.string.camera_settings_audio_annoying),
        VACUUM_CLEANER(4, 80, R.string.camera_settings_audio_vacuum_cleaner),
        TOO_LOUD(5, 90, R.string.camera_settings_audio_too_loud);

        companion object {

            fun getByLevel(level: Int): Sound {
                return entries.find { it.level == level } ?: LOUD
            }

            /**
             * Only an exact match counts, so 55 resolves to LOUD rather than the nearest level.
             */
            fun getBySensitivity(sensitivity: Int): Sound {
                return entries.find { it.sensitivity == sensitivity } ?: LOUD
            }

            /**
             * Returns null instead of LOUD, so callers can tell a missing value from a real LOUD.
             */
            fun getBySensitivityNullable(sensitivity: Int): Sound? {
                return entries.find { it.sensitivity == sensitivity }
            }
        }
    }
}
