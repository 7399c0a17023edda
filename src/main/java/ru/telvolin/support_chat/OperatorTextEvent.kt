package ru.telvolin.support_chat

/**
 * An operator's text message as stored: the row of operator_text_message without user and slave
 * keys, with the operator as an [Agent].
 */
data class OperatorTextEvent(
    val messageId: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    val deliveryStatus: MessageStatus,
    val agent: Agent?,
    override val text: String,
) : ChatMessage() {
    /** The stored message list sorts by the send time; a new message is not yet read. */
    override val createdAt: Long get() = sendAt
    override val isClosed: Boolean get() = isNew

    /** Prints under the name "Text", every field included. */
    override fun toString(): String =
        "Text(id=$messageId, dialogId=$dialogId, sendAt=$sendAt, isNew=$isNew, status=$deliveryStatus, agent=$agent, text=$text)"
}
