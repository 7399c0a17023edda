package ru.telvolin.support_chat

/** Progress (a percent, see [Progress]) of the client image message with this id, as the chat's event channel carries it. */
data class DownloadProgressEvent(val messageId: String, val progress: Int) : ChatMarker
