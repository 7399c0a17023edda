/*
 * Outcome of a Wi-Fi permission check: granted, or the WifiPermissionsError that blocks access.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi.model

sealed class WifiPermissionsResult{
    object Granted: WifiPermissionsResult()
    class Error(val error: WifiPermissionsError): WifiPermissionsResult()
}
