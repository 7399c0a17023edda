/*
 * Holds a bot message id with its optional text parts and optional button block.
 */
package ru.telvolin.support_chat

data class BotMessageInfo(
    val id: String,
    val textMessages: List<BotText>?,
    val botButtonsMessage: BotButtons?
)
