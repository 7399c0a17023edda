package ru.telvolin.support_chat

data class UnsupportedType(
    val uri: FileUri,
    val fileName: String
) : ChatEventBase()
