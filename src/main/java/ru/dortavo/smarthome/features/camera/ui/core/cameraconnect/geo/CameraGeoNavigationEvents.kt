/*
 * Declares the screens that a geolocation step of camera connection can open, each built for a
 * given camera type so that an implementation can choose its destination per camera.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BackNavigationEvent
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface CameraGeoNavigationEvents {
    fun enableWifi(cameraType: CameraType): SupportAppScreen

    fun manualWifiConnect(cameraType: CameraType): SupportAppScreen

    fun autoWifiConnect(cameraType: CameraType): SupportAppScreen

    fun geoPermissionDeclined(cameraType: CameraType): SupportAppScreen

    fun error(cameraType: CameraType): SupportAppScreen

    /**
     * Unlike the other five, back returns a BackNavigationEvent rather than a SupportAppScreen.
     */
    fun back(cameraType: CameraType): BackNavigationEvent
}
