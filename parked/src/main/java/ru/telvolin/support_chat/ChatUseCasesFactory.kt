package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

object ChatUseCasesFactory : () -> ChatViewModelFactory {
    override fun invoke(): ChatViewModelFactory {
        val container = ServiceLocator.container
        // ChatLogger is optional and becomes null when not registered. The other three
        // dependencies must be registered.
        return ChatViewModelFactory(
            container.get<ChatFileManager>(typeOf<ChatFileManager>()),
            container.get<ChatMarker>(typeOf<ChatMarker>()),
            container.get<ChatFileUtils>(typeOf<ChatFileUtils>()),
            container.getOrNull<ChatLogger>(typeOf<ChatLogger>()),
        )
    }
}
