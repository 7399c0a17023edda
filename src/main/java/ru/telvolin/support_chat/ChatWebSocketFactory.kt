package ru.telvolin.support_chat

import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class ChatWebSocketFactory(
    urlProvider: ChatUrlConfig,
    httpClient: OkHttpClient,
    internal val logger: ChatLogger?,
) {

    /**
     * Built once at construction: https scheme, host from getHost, then path segments ws and
     * chat.
     */
    private val baseUrl = HttpUrl.Builder()
        .scheme("https")
        .host(urlProvider.getHost())
        .addPathSegment("ws")
        .addPathSegment("chat")
        .build()

    /**
     * A derived client pings every 30 seconds to keep the socket alive; the injected client is
     * left unchanged.
     */
    private val httpClient = httpClient
        .newBuilder()
        .pingInterval(30, TimeUnit.SECONDS)
        .build()

    /** The chat socket's address. */
    val chatUrl: HttpUrl get() = baseUrl

    /** The client the chat socket is opened with (pinging every 30 s). */
    val okHttpClient: OkHttpClient get() = httpClient
}
