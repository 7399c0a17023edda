/*
 * Lists the events the QR display screen can raise: generic error, device already added in another
 * or the same location, device not found, failure and help, each for a camera type.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.NavigationEvent

interface CameraShowQrNavigationEvents {
    fun error(cameraType: CameraType): NavigationEvent
    fun errorAlreadyExistsInOtherLocation(cameraType: CameraType): NavigationEvent
    fun errorAlreadyExistsInSameLocation(cameraType: CameraType): NavigationEvent
    fun errorDeviceNotFound(cameraType: CameraType): NavigationEvent
    fun failed(cameraType: CameraType): NavigationEvent
    fun help(cameraType: CameraType): NavigationEvent
}
