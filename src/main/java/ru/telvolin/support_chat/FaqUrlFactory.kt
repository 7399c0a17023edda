/*
 * Wraps config.faqUrl in a new FaqUrl on each call; never null.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.FaqUrl

class FaqUrlFactory(private val config : SupportChatConfig) : () -> FaqUrl? {
    override fun invoke(): FaqUrl? = FaqUrl(config.faqUrl)
}
