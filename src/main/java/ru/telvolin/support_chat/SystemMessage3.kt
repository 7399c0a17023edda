/*
 * Holds a system message with its command type, and maps the ChatMessage properties onto its own
 * fields: text returns id, createdAt returns sendAt, isClosed returns isNew.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.CommandType

/**
 * Класс комманд системных сообщений
 */

data class SystemMessage3(
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    val commandType: CommandType
) : ChatMessage() {

    override val text: String
        get() = id

    override val createdAt: Long
        get() = sendAt

    override val isClosed: Boolean
        get() = isNew
}
