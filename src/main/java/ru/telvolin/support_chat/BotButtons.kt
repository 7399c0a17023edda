/*
 * A chat message that carries an optional list of bot buttons.
 */
package ru.telvolin.support_chat

data class BotButtons(
    val id: String,
    val dialogId: String?,
    /**
     * Время отправки сообщения
     */
    val sendAt: Long,
    val isNew: Boolean,
    val buttons: List<BotButton>?,
) : ChatMessage() {

    /**
     * The ChatMessage members are mapped as follows: text returns the id, createdAt returns
     * sendAt, and isClosed returns isNew.
     */
    override val text: String?
        get() = id
    override val createdAt: Long
        get() = sendAt
    override val isClosed: Boolean
        get() = isNew
}
