/*
 * Returns the config's deeplinkHandler as it is at call time, which may be null.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler

class HolderGetter(
    private val owner: SupportChatConfig
) : () -> DeeplinkHandler? {

    override fun invoke(): DeeplinkHandler? = owner.deeplinkHandler
}
