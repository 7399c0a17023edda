package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BackNavigationEvent

/** Where the info screen's retry goes back to: the flow's start or its Wi-Fi connector. */
interface CameraConnectInfoNavigationEvents {
    fun backToStart(cameraType: CameraType): BackNavigationEvent

    fun backToWifiConnector(cameraType: CameraType): BackNavigationEvent
}
