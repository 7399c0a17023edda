package ru.telvolin.support_chat.data.network.dto

/** What the client asks the server to do with an appeal; closing it is the only request made. */
enum class AppealOperation { CLOSE }
