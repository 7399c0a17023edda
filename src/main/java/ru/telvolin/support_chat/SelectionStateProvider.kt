/*
 * Returns the config's trustedCertificates, read again on every call.
 */
package ru.telvolin.support_chat

class SelectionStateProvider(private val owner: SupportChatConfig) : () -> Any? {

    override fun invoke(): Any? = owner.trustedCertificates
}
