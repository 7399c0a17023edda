/*
 * Outcome of loading a Wi-Fi list: Success with Points, Error with an optional cause, or the
 * NoService and Disconnect singletons.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth.model

import ru.dortavo.smarthome.features.devices.domain.model.Point

sealed class LoadWiFiResult {
    class Success(val wifiList: List<Point>) : LoadWiFiResult()
    class Error(val t: Throwable? = null) : LoadWiFiResult()
    data object NoService : LoadWiFiResult()
    data object Disconnect : LoadWiFiResult()
}
