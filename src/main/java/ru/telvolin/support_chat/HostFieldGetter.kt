/*
 * Exposes the config's availableListener, read at call time, as an untyped value.
 */
package ru.telvolin.support_chat

class HostFieldGetter(private val host: SupportChatConfig) : Function0<Any?> {
    override fun invoke(): Any? {
        return host.availableListener
    }
}
