/*
 * Contract for holding one web socket connection, with its state published through connectionInfo;
 * only connect takes credentials.
 */
package ru.dortavo.smarthome.core.socket.data.remote

import kotlinx.coroutines.flow.StateFlow
import ru.dortavo.smarthome.core.socket.data.remote.model.WebSocketConnectionInfo

interface WebSocketConnector {
    val connectionInfo: StateFlow<WebSocketConnectionInfo>

    fun connect(
        accessToken: String,
        sessionToken: String,
        locationId: String,
    )

    fun reconnect()

    fun disconnect()
}
