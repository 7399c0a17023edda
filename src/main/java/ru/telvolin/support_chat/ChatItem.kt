package ru.telvolin.support_chat

/**
 * One row of the chat list: a message with its id, its time, the day it falls on (for the date
 * headers) and whether it is new.
 */
abstract class ChatItem() {
    constructor(@Suppress("UNUSED_PARAMETER") i: Int) : this()

    abstract val id: String

    abstract val timestamp: Long

    abstract val date: ChatDate

    abstract val isNew: Boolean
}
