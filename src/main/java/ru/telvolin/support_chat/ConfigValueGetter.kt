/*
 * Reads the owner's userMessage on every call, so the result can be null.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.UserMessage

class ConfigValueGetter(private val owner: SupportChatConfig) : Function0<UserMessage?> {
    override fun invoke(): UserMessage? = owner.userMessage
}
