package ru.telvolin.support_chat

/**
 * Holder тикета.
 *
 * [appealId] идентификатор тикета.
 */
class AppealIdHolder(
    val appealId: String
)
