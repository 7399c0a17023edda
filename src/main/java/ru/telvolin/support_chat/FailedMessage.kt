/*
 * Carries only the id of a message that failed.
 */
package ru.telvolin.support_chat

class FailedMessage(
    val failedMessageId: String
)
