package ru.telvolin.support_chat

/** The operator is typing. */
object OperatorTypingEvent : ChatMarker {
    override fun toString(): String = "OperatorTyping"
}
