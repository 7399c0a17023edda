package ru.telvolin.support_chat

/** Names under which the bot text message source ([MessageDao]) is registered and built. */
typealias MessageConverter = MessageDao

typealias UserSession = MessageDao
