package ru.telvolin.support_chat

/**
 * Holds only the id of a message whose sending failed.
 */
internal class FailedMessage(
    val failedMessageId: String
)
