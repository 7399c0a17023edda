package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Navigation targets for the turn-on step. Each method returns the screen for one outcome of the
 * fragment's checks or buttons.
 */
interface CameraTurnOnNavigationEvents {

    /** Переход на запрос геолокации */
    fun geoPermissionRationale(): SupportAppScreen

    /** Переход на предоставление геолока и включение gps */
    fun needGeoPermissions(): SupportAppScreen

    /**  Переход на предоставление wi-fi */
    fun needWifiPermissions(): SupportAppScreen

    /** Переход к автоматическому подключению к Wi-Fi */
    fun autoWifiConnect(): SupportAppScreen

    /** Переход на экран помощи */
    fun help(): SupportAppScreen
}
