package ru.telvolin.support_chat

/**
 * A ChatEvent.Data carrying the progress of the document message with this messageId.
 */
data class OperatorDocProgress(val messageId: String, val progress: Progress) : ChatEvent.Data
