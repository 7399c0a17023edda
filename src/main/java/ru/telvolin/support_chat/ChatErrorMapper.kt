/*
 * Logs an IOException through the optional chat logger and converts it into a ChatSdkException.
 */
package ru.telvolin.support_chat

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class ChatErrorMapper(
    private val chatLogger: ChatLogger?,
) : ChatObserver {

    fun mapException(throwable: IOException): ChatSdkException {
        chatLogger?.e(throwable)
        // An unreachable host and a socket timeout both become ExceptionFailure, and every other
        // IOException becomes WrappedException.
        return when (throwable) {
            is UnknownHostException -> ExceptionFailure(throwable)
            is SocketTimeoutException -> ExceptionFailure(throwable)
            else -> WrappedException(throwable)
        }
    }
}
