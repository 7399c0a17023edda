/*
 * Snapshot of one connection; the defaults describe no credentials and no connection.
 */
package ru.dortavo.smarthome.core.socket.data.remote.model

data class WebSocketConnectionInfo(
    val accessToken: String? = null,
    val sessionToken: String? = null,
    val locationId: String? = null,
    val isConnect: Boolean = false,
)
