package ru.telvolin.support_chat

/** Table a row of the common message list points to. */
enum class MessageSource { CLIENT_TEXT, OPERATOR_TEXT, CLIENT_IMAGE, OPERATOR_IMAGE, CLIENT_FILE, OPERATOR_FILE, BOT_TEXT, SURVEY }
