/*
 * Wraps a BotMessageInfo in a data class that implements ChatMarker.
 */
package ru.telvolin.support_chat

data class BotMessageUpdate(val messageInfo: BotMessageInfo) : ChatMarker
