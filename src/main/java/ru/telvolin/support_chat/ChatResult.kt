package ru.telvolin.support_chat

/** Outcome of a chat request: a value, or the SDK error that stopped it. */
sealed class ChatResult<out T> {
    data class Success<out T>(val data: T) : ChatResult<T>()

    data class Error(val exception: ChatSdkException) : ChatResult<Nothing>()
}

typealias ChatResultSuccess<T> = ChatResult.Success<T>

typealias ChatResultError = ChatResult.Error
