/*
 * Gives the Wi-Fi enabler screen its three navigation targets, each chosen by camera type: a back
 * event, the auto-connect screen and the manual-connect screen.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wifienabler

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BackNavigationEvent
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface WiFiEnablerEvents {

    fun back(cameraType: CameraType): BackNavigationEvent

    fun autoWifiConnect(cameraType: CameraType): SupportAppScreen

    fun manualWifiConnect(cameraType: CameraType): SupportAppScreen
}
