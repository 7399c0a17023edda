/*
 * Exposes connectivity as an observable flag plus one-shot checks for any connection and for
 * Wi-Fi.
 */
package ru.dortavo.smarthome.core.network

import kotlinx.coroutines.flow.StateFlow

interface NetworkStatusProvider {
    val networkConnectionState: StateFlow<Boolean>

    fun isConnected(): Boolean

    fun isConnectedByWifi(): Boolean
}
