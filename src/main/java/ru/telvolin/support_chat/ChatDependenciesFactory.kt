/*
 * Builds a new FileUrlOwner on every call from six dependencies looked up by type in the shared
 * ConstantsHolder container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatDependenciesFactory : Function0<FileUrlOwner> {
    override fun invoke(): FileUrlOwner {
        val local = ConstantsHolder.container
        // Each lookup is cast to the requested type, so an object registered under a mismatched
        // type throws ClassCastException here.
        val chatEvent = local.get(typeOf<ChatRepository>()) as ChatRepository
        val fileUtils = local.get(typeOf<ChatFileUtils>()) as ChatFileUtils
        val constants = local.get(typeOf<ChatConstants>()) as ChatConstants
        val dateUtils = local.get(typeOf<ChatDateTimeHelper>()) as ChatDateTimeHelper
        val fileSaver = local.get(typeOf<ChatFileSaver>()) as ChatFileSaver
        val secondFileSaver = local.get(typeOf<UploadImageFromFilesUseCase>()) as UploadImageFromFilesUseCase
        // Arguments must stay in FileUrlOwner's constructor order.
        return FileUrlOwner(
            chatEvent,
            fileUtils,
            constants,
            dateUtils,
            fileSaver,
            secondFileSaver,
        )
    }
}
