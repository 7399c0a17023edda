/*
 * Supplies an UploadImagesFromGalleryUseCase wired with a chat repository, file utils, constants
 * and a date-time helper.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object RepositoryModuleFactory : () -> UploadImagesFromGalleryUseCase {
    override fun invoke(): UploadImagesFromGalleryUseCase {
        // Each lookup returns Any and is then cast, so an object of the wrong type throws
        // ClassCastException here.
        val resolver = ConstantsHolder.INSTANCE
        // Each call builds a new UploadImagesFromGalleryUseCase from dependencies resolved through
        // ConstantsHolder.INSTANCE.
        return UploadImagesFromGalleryUseCase(
            resolver.resolve<Any>(typeOf<ChatRepository>()) as ChatRepository,
            resolver.resolve<Any>(typeOf<ChatFileUtils>()) as ChatFileUtils,
            resolver.resolve<Any>(typeOf<ChatConstants>()) as ChatConstants,
            resolver.resolve<Any>(typeOf<ChatDateTimeHelper>()) as ChatDateTimeHelper
        )
    }
}
