/*
 * Message model exposed through the BaseViewHolder2 accessors, where createdAt returns sendAt and
 * isClosed returns isNew. dialogId, messageText and status are used only in the data class's
 * equality, copy and toString.
 */
package ru.telvolin.support_chat

data class Text(
    private val id: String,
    private val dialogId: String?,
    private val sendAt: Long,
    private val isNew: Boolean,
    private val messageText: String?,
    private val status: MessageStatus,
) : BaseViewHolder2() {
    // The base accessor exposes the message id.
    override val text: String get() = id
    override val createdAt: Long get() = sendAt
    override val isClosed: Boolean get() = isNew
}
