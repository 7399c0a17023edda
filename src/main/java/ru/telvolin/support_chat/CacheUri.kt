package ru.telvolin.support_chat

/** Uri (as text) of a file copied into the chat's cache. */
data class CacheUri(val uri: String)
