package ru.telvolin.support_chat

/** Обёртка над строкой Uri. */
class UriWrapper(val uri: String)
