/*
 * Returns the ChatImageLoader held in the owner's lazily provided chat service value.
 */
package ru.telvolin.support_chat

class ChatImageLoaderGetter(private val owner: LazyDependencies) : () -> ChatImageLoader {
    override fun invoke(): ChatImageLoader = owner.providedChatService.value
}
