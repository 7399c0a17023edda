package ru.telvolin.support_chat

import kotlin.reflect.typeOf

class DjFactoryProvider : Function0<UploadChatFileUseCase> {

    /**
     * Builds a new use case on every call; a cast throws if the container returns another type.
     */
    override fun invoke(): UploadChatFileUseCase {
        val container = DiHolder.container
        return UploadChatFileUseCase(
            container.get(typeOf<ChatRepository>()) as ChatRepository,
            container.get(typeOf<ChatFileUtils>()) as ChatFileUtils
        )
    }
}
