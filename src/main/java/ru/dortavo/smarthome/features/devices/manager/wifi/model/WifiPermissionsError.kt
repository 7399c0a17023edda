/*
 * Reasons Wi-Fi access is blocked, as singleton objects that extend Throwable, so they can be
 * thrown or carried inside results.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi.model

sealed class WifiPermissionsError : Throwable(){
    object NeedGeoPermission : WifiPermissionsError()
    object NeedGpsEnabled : WifiPermissionsError()
    object NeedWifiEnabled : WifiPermissionsError()
}
