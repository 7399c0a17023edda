package ru.telvolin.support_chat

import com.google.gson.Gson
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * The unread-messages counter's network source: it holds what a request to the chat host needs.
 * Its callers make no request through it yet (CheckUnreadMessagesCounterUseCase does nothing).
 */
class UnreadCountApi(
    internal val httpClient: OkHttpClient,
    internal val gson: Gson,
    internal val chatLogger: ChatLogger?,
    internal val httpLoggingHelper: ChatObserver,
    internal val chatUrlConfig: ChatUrlConfig,
    internal val productId: String,
    internal val idTokenCache: IdTokenCache,
)
