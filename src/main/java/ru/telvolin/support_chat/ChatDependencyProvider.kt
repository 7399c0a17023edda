/*
 * Creates a new FileAttachmentUploader on each call, taking its repository and file utilities from
 * ChatDi.container rather than from ConstantsHolder.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatDependencyProvider : () -> FileAttachmentUploader {

    override fun invoke(): FileAttachmentUploader {
        val container = ChatDi.container
        val chatRepository: ChatRepository = container.get(typeOf<ChatRepository>()) as ChatRepository
        val fileUtils: ChatFileUtils = container.get(typeOf<ChatFileUtils>()) as ChatFileUtils
        return FileAttachmentUploader(
            chatRepository = chatRepository,
            fileUtils = fileUtils
        )
    }

}
