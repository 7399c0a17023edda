package ru.telvolin.support_chat

data class TextMessage2(
    override val id: String,
    val dialogId: String?,
    override val sendAt: Long,
    override val isNew: Boolean,
    val status: MessageStatus,
    override val agent: Agent?,
    val text: String,
) : AbstractRequest() {
    /**
     * Prints under the name "Text" instead of the class name. Every field is included, the message
     * text too.
     */
    override fun toString(): String =
        "Text(id=$id, dialogId=$dialogId, sendAt=$sendAt, isNew=$isNew, status=$status, agent=$agent, text=$text)"
}
