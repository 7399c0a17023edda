/*
 * Pairs an operator image message id with its progress, as a chat marker.
 */
package ru.telvolin.support_chat

data class OperatorImageProgress(
    val messageId: String,
    val progress: Progress
) : ChatMarker
