package ru.telvolin.push.data.model

/** What a token intent tells the SDK. */
enum class MessageType { FcmToken, MpsToken, Login, Logout }
