/*
 * Returns the owner config's hostSupportConfig, typed as Any?.
 */
package ru.telvolin.support_chat

class UserGetter(private val owner: SupportChatConfig) : () -> Any? {
    override fun invoke(): Any? = owner.hostSupportConfig
}
