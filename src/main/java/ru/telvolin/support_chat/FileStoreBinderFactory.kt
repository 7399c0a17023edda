/*
 * Builds a new ValidateGalleryImageUseCase on each call, with the ChatFileUtils taken from the
 * ConstantsHolder injector.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object FileStoreBinderFactory : () -> ValidateGalleryImageUseCase {

    override fun invoke(): ValidateGalleryImageUseCase {
        val injector = ConstantsHolder.INSTANCE
        return ValidateGalleryImageUseCase(
                chatFileUtils = injector.resolve<ChatFileUtils>(typeOf<ChatFileUtils>()),
        )
    }
}
