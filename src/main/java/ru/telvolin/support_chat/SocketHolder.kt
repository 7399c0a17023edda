package ru.telvolin.support_chat

import okhttp3.WebSocket

/** The open chat socket and the mode it was opened in. */
class SocketHolder(val socket: WebSocket, val mode: ConnectionMode)
