package ru.telvolin.support_chat

/** The chat's websocket connection as the SDK registers it ([ChatApi2], implemented by ChatSocketListener). */
typealias ChatSocket = ChatApi2
