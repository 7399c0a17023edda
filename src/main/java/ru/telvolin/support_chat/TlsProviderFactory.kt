/*
 * Builds the TLS provider from the Context, the trusted certificate list and the chat host taken
 * from ChatUrlConfig, all looked up in ServiceLocator.
 */
package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.TrustedCertificates
import ru.telvolin.tls.TLSProviderImpl

/**
 * Создаёт [TLSProviderImpl], если заданы доверенные сертификаты, иначе null
 */
object TlsProviderFactory : () -> TLSProviderImpl? {

    override fun invoke(): TLSProviderImpl? {
        val container = ServiceLocator.container
        // If no TrustedCertificates is registered, null is returned before Context or
        // ChatUrlConfig are looked up.
        val certificates: List<Int> =
            container.getOrNull<TrustedCertificates>(typeOf<TrustedCertificates>())?.certificates
                ?: return null
        // An empty list also yields null, so a provider is built only when there is at least one
        // certificate.
        return if (certificates.isEmpty()) null
        else {
            TLSProviderImpl(
                container.get<Context>(typeOf<Context>()),
                certificates,
                container.get<ChatUrlConfig>(typeOf<ChatUrlConfig>()).getHost()
            )
        }
    }
}
