package ru.telvolin.support_chat

/** The kind of a stored message (common_message.message_type) under the names the message stores use. */
typealias MessageType = MessageSource
