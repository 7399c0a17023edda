package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object DependencyFactory : Function0<Any> {
    override fun invoke(): UploadImageFromFilesUseCase {
        val container = ConstantsHolder.container
        // Each call resolves both dependencies and builds a new UploadImageFromFilesUseCase.
        val ok = UploadImageFromFilesUseCase(
            container.resolve(typeOf<ChatRepository>()) as ChatRepository,
            container.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils
        )
        return ok
    }
}
