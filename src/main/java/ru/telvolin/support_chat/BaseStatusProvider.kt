package ru.telvolin.support_chat

/** A chat row of the client's own message, which also shows its delivery status. */
abstract class BaseStatusProvider() : ChatItem(0) {
    constructor(@Suppress("UNUSED_PARAMETER") i: Int) : this()

    abstract val status: MessageStatus
}
