/*
 * Returns the config's customizer, read afresh on each call.
 */
package ru.telvolin.support_chat

class ParentFieldProvider(private val owner: SupportChatConfig) : () -> Any? {
    override fun invoke(): Any? = owner.customizer
}
