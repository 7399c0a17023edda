/*
 * Sorts cameras into two groups: battery cameras become BATTERY, and every other camera type falls
 * back to MINI.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.model

import ru.dortavo.smarthome.features.camera.domain.CameraType

enum class CameraGroup {
    BATTERY,
    MINI;

    companion object {
        fun resolveGroupType(cameraType: CameraType): CameraGroup =
            if (CameraType.isBatteryCamera(cameraType)) BATTERY
            else MINI
    }
}
