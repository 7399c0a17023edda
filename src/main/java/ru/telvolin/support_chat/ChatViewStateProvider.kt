/*
 * Returns the config's current debugSettings on each call, which may be null.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

class ChatViewStateProvider(private val owner: SupportChatConfig) : () -> ChatDebugSettings? {

    override fun invoke(): ChatDebugSettings? = owner.debugSettings
}
