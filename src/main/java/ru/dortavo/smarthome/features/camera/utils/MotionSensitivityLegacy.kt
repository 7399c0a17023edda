/*
 * Maps motion sensitivity levels to raw values and back. For the two backend AI camera types,
 * levels 1 to 5 have fixed values 20, 40, 60, 80 and 100, and a raw value rounds up to the next
 * step. For any other type, level and value are the same number.
 */
package ru.dortavo.smarthome.features.camera.utils

import ru.dortavo.smarthome.features.camera.domain.CameraType

data class MotionSensitivityLegacy(
    val level: Int,
    val value: Int
) {

    companion object {

        const val MOTION_LEVEL_1_RANGE_TO = 20
        private const val MOTION_LEVEL_2_RANGE_TO = MOTION_LEVEL_1_RANGE_TO * 2
        private const val MOTION_LEVEL_3_RANGE_TO = MOTION_LEVEL_2_RANGE_TO + MOTION_LEVEL_1_RANGE_TO
        private const val MOTION_LEVEL_4_RANGE_TO = MOTION_LEVEL_3_RANGE_TO + MOTION_LEVEL_1_RANGE_TO
        private const val MOTION_LEVEL_5_RANGE_TO = MOTION_LEVEL_4_RANGE_TO + MOTION_LEVEL_1_RANGE_TO

        private val mtsBackendAiCameraSensitivities: List<MotionSensitivityLegacy> = listOf(
            MotionSensitivityLegacy(1, MOTION_LEVEL_1_RANGE_TO),
            MotionSensitivityLegacy(2, MOTION_LEVEL_2_RANGE_TO),
            MotionSensitivityLegacy(3, MOTION_LEVEL_3_RANGE_TO),
            MotionSensitivityLegacy(4, MOTION_LEVEL_4_RANGE_TO),
            MotionSensitivityLegacy(5, MOTION_LEVEL_5_RANGE_TO)
        )

        fun getByLevel(cameraType: CameraType, level: Int): MotionSensitivityLegacy = when (cameraType) {
            CameraType.MTS_BACKEND_AI -> getByLevel(level)
            CameraType.PTZ_BACKEND_AI -> getByLevel(level)
            else -> MotionSensitivityLegacy(level = level, value = level)
        }

        /**
         * A level outside 1 to 5 falls back to the last entry, which is level 5 with value 100.
         */
        fun getByLevel(level: Int): MotionSensitivityLegacy =
            mtsBackendAiCameraSensitivities.find { it.level == level } ?: mtsBackendAiCameraSensitivities.last()

        fun getByValue(cameraType: CameraType, value: Int): MotionSensitivityLegacy = when (cameraType) {
            CameraType.MTS_BACKEND_AI, CameraType.PTZ_BACKEND_AI -> {
                val level: Int = when {
                    // Example: 45 is above 40 and at most 60, so it maps to level 3 with value 60.
                    // Any value at or below 20, including zero or negatives, gives level 1, and
                    // anything above 80 gives level 5.
                    value <= MOTION_LEVEL_1_RANGE_TO -> 1
                    value > MOTION_LEVEL_1_RANGE_TO && value <= MOTION_LEVEL_2_RANGE_TO -> 2
                    value > MOTION_LEVEL_2_RANGE_TO && value <= MOTION_LEVEL_3_RANGE_TO -> 3
                    value > MOTION_LEVEL_3_RANGE_TO && value <= MOTION_LEVEL_4_RANGE_TO -> 4
                    else -> 5
                }
                mtsBackendAiCameraSensitivities.find { it.level == level } ?: mtsBackendAiCameraSensitivities.last()
            }
            else -> MotionSensitivityLegacy(level = value, value = value)
        }
    }
}
