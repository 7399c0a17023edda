/*
 * Carries a single message id as an immutable data value.
 */
package ru.telvolin.support_chat

data class MessageIdHolder(
    val messageId: String
)
