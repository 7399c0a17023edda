/*
 * Returns the wrapped WebSocket only in REGULAR connection mode, and null in any other mode.
 */
package ru.telvolin.support_chat

import okhttp3.WebSocket

class WebSocketHolder(
    private val any: WebSocket,
    private val mode: ConnectionMode
) {
    fun getSocket(): WebSocket? {
        return if (mode == ConnectionMode.REGULAR) any else null
    }
}
