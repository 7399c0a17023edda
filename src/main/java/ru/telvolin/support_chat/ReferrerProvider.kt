/*
 * Wraps the config's referrer in a Referrer, or returns null when the referrer is null.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.Referrer

class ReferrerProvider(
    private val source: SupportChatConfig
) : () -> Referrer? {

    override fun invoke(): Referrer? {
        return source.referrer?.let(::Referrer)
    }

}
