package ru.telvolin.support_chat

/** The chat repository under the name its send helpers use. */
typealias DefaultChatRepository = ChatRepository
