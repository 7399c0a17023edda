/*
 * Returns the configured support phone numbers unchanged on each call.
 */
package ru.telvolin.support_chat

class VersionProvider(private val config: SupportChatConfig) : Function0<Any?> {
    override fun invoke(): Any? {
        return config.supportPhoneNumbers
    }
}
