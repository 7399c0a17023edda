package ru.telvolin.support_chat

/**
 * Сообщение бота.
 */
public data class BotMessage(
    val messageInfo: BotMessageInfo
) : ChatMarker
