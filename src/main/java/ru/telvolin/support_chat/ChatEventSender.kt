package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow

/** A source of chat events that a screen collects. */
interface ChatEventSender {
    fun getFlow(): Flow<ChatEvent>
}
