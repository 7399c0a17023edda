/*
 * Each call builds a BackgroundChatTask around the ChatRepository resolved from
 * DependencyHolder.container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatRemoteSourceFactory : Function0<BackgroundChatTask> {
    override fun invoke() = BackgroundChatTask(DependencyHolder.container.resolve(typeOf<ChatRepository>()) as ChatRepository)
}
