package ru.telvolin.support_chat

/**
 * Table a row of the common message list points to. The Room adapters store the name and rely on
 * this order of the constants.
 */
enum class MessageSource { OPERATOR_TEXT, OPERATOR_IMAGE, OPERATOR_FILE, CLIENT_TEXT, CLIENT_IMAGE, CLIENT_FILE, BOT_TEXT, SURVEY }
