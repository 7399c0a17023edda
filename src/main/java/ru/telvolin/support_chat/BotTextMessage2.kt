package ru.telvolin.support_chat

/** The storage side's name for a bot's text message ([BotText]). */
typealias BotTextMessage2 = BotText
