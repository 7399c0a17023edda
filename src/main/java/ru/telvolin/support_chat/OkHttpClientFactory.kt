package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.tls.TLSProvider

/**
 * Builds the SDK's HTTP client: every request carries the user's bearer token (and the slave id
 * header with it); with trusted certificates set, their TLS socket factory and trust manager are
 * used.
 */
object OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val container = ConstantsHolder.container
        val builder = OkHttpClient.Builder().addInterceptor(
            AuthHeaderInterceptor(
                container.resolve<Any>(typeOf<IdTokenCache>()) as IdTokenCache,
                (container.resolveOrNull<Any>(typeOf<SlaveId>()) as SlaveId?)?.id
            )
        )
        val tls = container.resolveOrNull<Any>(typeOf<TLSProvider>()) as TLSProvider?
        val socketFactory = tls?.getSSLSocketFactory()
        val trustManager = tls?.getTrustManager()
        if (socketFactory != null && trustManager != null) builder.sslSocketFactory(socketFactory, trustManager)
        return builder.build()
    }
}
