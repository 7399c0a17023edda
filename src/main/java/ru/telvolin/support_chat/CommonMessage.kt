/*
 * Plain data holding a message's id, send time and source type.
 */
package ru.telvolin.support_chat

data class CommonMessage(
    val id: String,

    val sendAt: Long,

    val messageType: MessageSource,
)
