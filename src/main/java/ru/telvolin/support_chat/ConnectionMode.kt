package ru.telvolin.support_chat

/** Why a socket was opened: the regular session, or a probe after an id-token error. */
enum class ConnectionMode { REGULAR, ID_TOKEN_ERROR_CHECK_CONNECTIVITY }
