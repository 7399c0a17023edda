package ru.telvolin.support_chat

/**
 * A message of the chat history as the repository stores and sorts it (by [createdAt]).
 */
abstract class ChatMessage() {
    constructor(@Suppress("UNUSED_PARAMETER") i: Int) : this()

    /** The time the message sorts by. */
    abstract val createdAt: Long

    abstract val text: String?

    abstract val isClosed: Boolean
}
