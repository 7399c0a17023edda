/*
 * Chat message holding bot text, where createdAt returns sendAt and isClosed returns isNew, so
 * both follow those fields.
 */
package ru.telvolin.support_chat

data class BotText(
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    val status: MessageStatus,
    val agent: Agent?,
    val index: Int,
    override val text: String,
) : ChatMessage() {
    override val createdAt: Long
        get() = sendAt
    override val isClosed: Boolean
        get() = isNew
}
