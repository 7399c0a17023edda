/*
 * Pairs a message id with upload progress, tagged as a chat marker.
 */
package ru.telvolin.support_chat

data class ClientDocProgress(
    val messageId: String,
    val progress: Progress
) : ChatMarker
