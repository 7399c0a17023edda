package ru.telvolin.support_chat

/** A chat row of an operator's message. */
abstract class BaseComponent() : ChatItem(0) {
    constructor(@Suppress("UNUSED_PARAMETER") i: Int) : this()
}
