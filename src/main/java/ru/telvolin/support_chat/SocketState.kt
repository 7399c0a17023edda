package ru.telvolin.support_chat

/** State of the chat websocket. */
enum class SocketState { OPENED, CLOSED, ERROR, ID_TOKEN_REFRESHING, ID_TOKEN_ERROR, DISPOSED }
