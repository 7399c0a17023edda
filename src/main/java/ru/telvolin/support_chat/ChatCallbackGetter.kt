/*
 * Returns the host's service value again on every invocation.
 */
package ru.telvolin.support_chat

class ChatCallbackGetter(
    private val host: LazyDependencies
) : Function0<Any> {

    override fun invoke(): Any {
        return host.service.value
    }
}
