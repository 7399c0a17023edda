/*
 * Builds and parses camera tags of the form serverId:cameraId; a missing camera number becomes 0,
 * a null server id becomes a fixed placeholder, and toString gives the form valueOf reads.
 */
package com.zentarix.sdk.core.data

import kotlin.jvm.JvmStatic

/**
 * Тег камеры вида "serverId:cameraId". Если номер камеры не указан,
 * cameraId равен 0.
 */
data class CameraTag(val serverId: String, val cameraId: Int) {

    override fun toString(): String {
        return "$serverId:$cameraId"
    }

    companion object {
        @JvmStatic
        fun valueOf(cameraId: String): CameraTag {
            val elements = cameraId.split(':')
            return if (elements.size > 1)
                // Only the first two parts are used, so "a:5:x" gives ("a", 5); a non-numeric
                // second part throws NumberFormatException.
                CameraTag(elements[0], elements[1].toInt())
            else
                CameraTag(cameraId, 0)
        }

        @JvmStatic
        fun valueOf(serverId: String?, cameraId: Int): CameraTag {
            return CameraTag(serverId ?: "<unknown>", cameraId)
        }

        @JvmStatic
        fun cameraIdOf(serverId: String?, cameraId: Int) = valueOf(serverId, cameraId).toString()
    }
}
