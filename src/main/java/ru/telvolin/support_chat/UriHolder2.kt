package ru.telvolin.support_chat

/**
 * Keeps the URI as a raw string; nothing here parses it.
 */
class UriHolder2(val uri: String)
