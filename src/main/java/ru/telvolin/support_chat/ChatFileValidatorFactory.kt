/*
 * Builds a new ChatFileValidator on each call, taking ChatFileUtils from the service locator
 * container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatFileValidatorFactory : () -> ChatFileValidator {
    override fun invoke() =
        ChatFileValidator(chatFileUtils = ServiceLocator.container.get(typeOf<ChatFileUtils>()) as ChatFileUtils)


}
