/*
 * Lets each camera flow supply the screens for the Wi-Fi step: the QR step with the entered
 * credentials, the back event and the error screen, each chosen by camera type.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BackNavigationEvent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrScreenArgs
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface WifiConnectorNavigationEvents {
    fun nextStep(args: CameraQrScreenArgs, cameraType: CameraType): SupportAppScreen
    fun back(cameraType: CameraType): BackNavigationEvent
    fun error(cameraType: CameraType): SupportAppScreen
}
