package ru.telvolin.support_chat

/** Name under which the chat's callers reach the [ChatRepository] implementation. */
typealias ChatRepositoryImpl = ChatRepository
