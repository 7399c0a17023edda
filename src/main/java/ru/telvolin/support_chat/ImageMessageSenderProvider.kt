/*
 * Builds a new ImageMessageSender on each call, resolving ChatRepository, ChatFileUtils,
 * ChatConstants and ChatDateTimeHelper from ConstantsHolder.INSTANCE by their reflected types.
 */
package ru.telvolin.support_chat

object ImageMessageSenderProvider : () -> ImageMessageSender {
    override fun invoke() = ConstantsHolder.INSTANCE.let {
        // Each resolved object is cast to its type, so a wrong registration fails here with a
        // ClassCastException.
        ImageMessageSender(
            it.resolve(kotlin.reflect.typeOf<ru.telvolin.support_chat.ChatRepository>()) as ru.telvolin.support_chat.ChatRepository,
            it.resolve(kotlin.reflect.typeOf<ru.telvolin.support_chat.ChatFileUtils>()) as ru.telvolin.support_chat.ChatFileUtils,
            it.resolve(kotlin.reflect.typeOf<ru.telvolin.support_chat.ChatConstants>()) as ru.telvolin.support_chat.ChatConstants,
            it.resolve(kotlin.reflect.typeOf<ru.telvolin.support_chat.ChatDateTimeHelper>()) as ru.telvolin.support_chat.ChatDateTimeHelper
        )
    }
}
