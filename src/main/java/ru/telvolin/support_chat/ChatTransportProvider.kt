/*
 * Reads the value of the lazily held additionalChatComponent and returns it cast to
 * PushSettingsOpener.
 */
package ru.telvolin.support_chat

class ChatTransportProvider(private val repo: LazyDependencies) : Function0<Any?> {
    override fun invoke(): Any? {
        val dep = repo.additionalChatComponent
        val value = dep.value
        return value as PushSettingsOpener
    }
}
