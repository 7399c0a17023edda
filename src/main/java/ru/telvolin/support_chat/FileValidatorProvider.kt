package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * Создание FileValidator на основе ChatFileUtils из ServiceLocator
 */

internal  object FileValidatorProvider  : () -> FileValidator {

    override fun invoke(): FileValidator {
        // The lookup runs on every call; the cast throws if the registered object is not
        // ChatFileUtils.
        return FileValidator(ServiceLocator.get(typeOf<ChatFileUtils>()) as ChatFileUtils)
    }
}
