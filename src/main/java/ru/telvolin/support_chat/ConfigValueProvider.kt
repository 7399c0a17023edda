/*
 * Reads the owner's faqUrlProvider each time the lambda is called, rather than once when the
 * lambda is created.
 */
package ru.telvolin.support_chat

class ConfigValueProvider(private val owner: SupportChatConfig) : () -> Any? {
    override fun invoke(): Any? {
        return owner.faqUrlProvider
    }
}
