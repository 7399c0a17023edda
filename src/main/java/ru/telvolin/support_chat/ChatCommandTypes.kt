package ru.telvolin.support_chat

/** A client's text message with its new delivery status; the repository saves it. */
typealias ClientTextUpdate = ClientTextMsgUpdate

/** An operator's image message arrived; the repository saves it. */
data class BurstImage(val message: OperatorFileMessage) : ChatMarker
