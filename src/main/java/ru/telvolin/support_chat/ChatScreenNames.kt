package ru.telvolin.support_chat

/** Prefixes of the back-stack tags of the chat screens. */
object ChatScreenNames {
    const val CHAT = "chat"
    const val APPEALS = "appeals"
}
