/*
 * Builds the screen that displays the QR code from the network SSID, password, camera type and
 * flow.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface CameraQrInfoNavigationEvents {
    fun showQr(
        ssid: String,
        password: String,
        cameraType: CameraType,
        cameraFlow: CameraQrScreenArgs.CameraFlow
    ): SupportAppScreen
}
