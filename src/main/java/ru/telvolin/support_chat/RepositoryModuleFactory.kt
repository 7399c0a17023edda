package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object RepositoryModuleFactory : () -> AttachmentUploader2 {
    override fun invoke(): AttachmentUploader2 {
        val resolver = ConstantsHolder.INSTANCE
        // Each call builds a new AttachmentUploader2 from dependencies resolved through
        // ConstantsHolder.INSTANCE.
        return AttachmentUploader2(
            resolver.resolve<Any>(typeOf<ChatRepository>()) as ChatRepository,
            resolver.resolve<Any>(typeOf<ChatFileUtils>()) as ChatFileUtils,
            resolver.resolve<Any>(typeOf<ChatConstants>()) as ChatConstants,
            resolver.resolve<Any>(typeOf<ChatDateTimeHelper>()) as ChatDateTimeHelper
        )
    }
}
