/*
 * Lists the supported camera kinds and converts them to and from entry names and numeric device
 * codes. It also answers feature questions by set membership. fromString parses stored names,
 * while getDeviceType and getCameraTypeByDevice translate in both directions through
 * Device.KnownDeviceType codes. The is* checks take a nullable type, so the result of a failed
 * code lookup can be passed straight in.
 */
package ru.dortavo.smarthome.features.camera.domain

import ru.dortavo.smarthome.features.devices.domain.Device

enum class CameraType {
    MTS_LANDEDEX,
    BATTERY_LANDEDEX,
    MTS_BACKEND_AI,
    BATTERY_BACKEND_AI,
    PTZ_BACKEND_AI,
    LEG_ZENTARIX;

    companion object {
        /**
         * Only null falls back to MTS_LANDEDEX. Any other string must match an entry name
         * exactly, or valueOf throws IllegalArgumentException.
         */
        fun fromString(value: String?): CameraType {
            // For example, "PTZ_BACKEND_AI" parses, but "ptz_backend_ai" throws, because valueOf
            // matches names case-sensitively.
            return value
                ?.let(::valueOf)
                ?: MTS_LANDEDEX
        }

        /**
         * The when is exhaustive over all six entries, so adding an entry fails compilation until
         * it is mapped to a code here.
         */
        fun getDeviceType(type: CameraType): Int = when (type) {
            MTS_LANDEDEX -> Device.KnownDeviceType.CAMERA_LANDEDEX.code
            MTS_BACKEND_AI -> Device.KnownDeviceType.CAMERA_BACKEND.code
            BATTERY_LANDEDEX -> Device.KnownDeviceType.CAMERA_BATTERY_LANDEDEX.code
            BATTERY_BACKEND_AI -> Device.KnownDeviceType.CAMERA_BATTERY_BACKEND.code
            PTZ_BACKEND_AI -> Device.KnownDeviceType.CAMERA_PTZ_BACKEND.code
            LEG_ZENTARIX -> Device.KnownDeviceType.CAMERA_LEG_ZENTARIX.code
        }

        /**
         * This is the inverse of getDeviceType. Any code outside the six camera codes returns null
         * rather than throwing.
         */
        fun getCameraTypeByDevice(code: Int): CameraType? {
            return when (code) {
                Device.KnownDeviceType.CAMERA_LANDEDEX.code -> MTS_LANDEDEX
                Device.KnownDeviceType.CAMERA_BACKEND.code -> MTS_BACKEND_AI
                Device.KnownDeviceType.CAMERA_BATTERY_LANDEDEX.code -> BATTERY_LANDEDEX
                Device.KnownDeviceType.CAMERA_BATTERY_BACKEND.code -> BATTERY_BACKEND_AI
                Device.KnownDeviceType.CAMERA_PTZ_BACKEND.code -> PTZ_BACKEND_AI
                Device.KnownDeviceType.CAMERA_LEG_ZENTARIX.code -> LEG_ZENTARIX
                else -> null
            }
        }

        /**
         * A null type returns false here and in the checks below.
         */
        fun isMtsAiBackendCamera(type: CameraType?): Boolean {
            return type in arrayOf(MTS_BACKEND_AI, BATTERY_BACKEND_AI, PTZ_BACKEND_AI)
        }

        fun isMtsAiOrZentarixCamera(type: CameraType?): Boolean {
            // True for the three backend types plus LEG_ZENTARIX, four entries in total.
            return isMtsAiBackendCamera(type) || type == LEG_ZENTARIX
        }

        fun isZentarixCamera(type: CameraType?): Boolean {
            return type == LEG_ZENTARIX
        }

        fun isBatteryCamera(type: CameraType?): Boolean {
            // Only the two BATTERY_ entries count.
            return type in arrayOf(BATTERY_BACKEND_AI, BATTERY_LANDEDEX)
        }

        fun isSupportsAudioDetection(type: CameraType?): Boolean {
            // Both BATTERY_ entries are excluded, so battery cameras report no audio detection.
            return type in arrayOf(MTS_LANDEDEX, MTS_BACKEND_AI, PTZ_BACKEND_AI, LEG_ZENTARIX)
        }

        /**
         * The same set as audio detection, without LEG_ZENTARIX.
         */
        fun isSupportsFlipPicture(type: CameraType?): Boolean {
            return type in arrayOf(MTS_LANDEDEX, MTS_BACKEND_AI, PTZ_BACKEND_AI)
        }
    }
}
