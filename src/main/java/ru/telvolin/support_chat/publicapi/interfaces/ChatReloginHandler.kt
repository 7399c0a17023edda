package ru.telvolin.support_chat.publicapi.interfaces

/** Host callback asked to sign the user in again when the chat session is refused. */
fun interface ChatReloginHandler {
    fun relogin()
}
