package ru.telvolin.support_chat

/** The text-with-links helper the message views are given. */
typealias LinkifyDelegate = MessageLinkifier
