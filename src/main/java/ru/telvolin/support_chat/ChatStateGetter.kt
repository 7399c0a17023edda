/*
 * Reads the config's logger at call time, so later changes are seen.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class ChatStateGetter(private val viewModel: SupportChatConfig) : () -> ChatLogger? {
    override fun invoke(): ChatLogger? = viewModel.logger
}
