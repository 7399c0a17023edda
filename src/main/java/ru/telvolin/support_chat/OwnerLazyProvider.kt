/*
 * Adapts SupportChatConfig to a () -> UserId function, reading userId again on each call.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

class OwnerLazyProvider(
    private val owner: SupportChatConfig
) : () -> UserId {
    override fun invoke(): UserId {
        return owner.userId
    }
}
