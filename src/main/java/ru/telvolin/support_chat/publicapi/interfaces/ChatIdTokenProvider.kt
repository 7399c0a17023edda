package ru.telvolin.support_chat.publicapi.interfaces

/** Host callback that fetches a fresh id token for the chat session. */
fun interface ChatIdTokenProvider {
    fun refreshToken(): Result<String>
}
