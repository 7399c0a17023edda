package ru.telvolin.support_chat

/**
 * A chat event carrying the progress (a percent, see [Progress]) of the operator document message with this messageId.
 */
data class OperatorDocProgress(val messageId: String, val progress: Int) : ChatMarker
