package ru.telvolin.support_chat

import kotlin.reflect.typeOf

class UwFactoryProvider : Function0<DownloadClientDocumentUseCase> {

    /**
     * Builds a new resolver on every call; a cast throws if the container returns another type.
     */
    override fun invoke(): DownloadClientDocumentUseCase {
        val container = DiHolder.container
        return DownloadClientDocumentUseCase(
            container.get(typeOf<ChatRepository>()) as ChatRepository,
            container.get(typeOf<ChatFileUtils>()) as ChatFileUtils
        )
    }
}
