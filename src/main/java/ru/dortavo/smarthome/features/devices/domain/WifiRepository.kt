/*
 * Declares storage, keyed by SSID, for a nullable Wi-Fi password and a remember-password flag.
 */
package ru.dortavo.smarthome.features.devices.domain

interface WifiRepository {

    fun saveWifiPassword(ssid: String, password: String?)
    fun getWifiPassword(ssid: String): String?
    fun saveNeedRememberPassword(ssid: String, needRemember: Boolean)
    fun getNeedRememberPassword(ssid: String): Boolean
}
