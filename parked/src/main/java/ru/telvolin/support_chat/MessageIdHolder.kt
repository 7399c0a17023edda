package ru.telvolin.support_chat

class MessageIdHolder(
    val messageId: String
)
