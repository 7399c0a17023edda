/*
 * Contract that maps a camera type to the navigation event for each outcome of the geo step:
 * error, permission declined, automatic or manual Wi-Fi connect, enabling Wi-Fi, and going back.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BackNavigationEvent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.NavigationEvent

interface CameraGeoDeclinedNavigationEvents {

    fun error(cameraType: CameraType): NavigationEvent

    fun geoPermissionDeclined(cameraType: CameraType): NavigationEvent

    fun autoWifiConnect(cameraType: CameraType): NavigationEvent

    fun enableWifi(cameraType: CameraType): NavigationEvent

    fun manualWifiConnect(cameraType: CameraType): NavigationEvent

    /**
     * Only this member returns a BackNavigationEvent, which is meant for back navigation.
     */
    fun back(cameraType: CameraType): BackNavigationEvent

}
