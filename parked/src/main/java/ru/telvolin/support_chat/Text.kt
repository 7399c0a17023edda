package ru.telvolin.support_chat

/**
 * Private fields still take part in data-class equality, hashCode and toString.
 */
data class Text(
    private val id: String,
    private val dialogId: String?,
    private val sendAt: Long,
    private val isNew: Boolean,
    private val text: String?,
    private val status: MessageStatus,
) : Base() {
    // The base accessor exposes the message id.
    override fun getText(): String = id
    override fun getCreatedAt(): Long = sendAt
    override fun isClosed(): Boolean = isNew
}
