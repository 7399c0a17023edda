package ru.telvolin.support_chat

/** The chat's stored message base under the name the message flow and image messages use. */
typealias ChatMessage = ChatItem2
