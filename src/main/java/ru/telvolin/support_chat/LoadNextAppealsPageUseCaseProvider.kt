/*
 * Builds a new LoadNextAppealsPageUseCase on each call from the ChatCallbackMarker registered in
 * the shared ConstantsHolder container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object LoadNextAppealsPageUseCaseProvider : Function0<LoadNextAppealsPageUseCase> {
    override fun invoke(): LoadNextAppealsPageUseCase {
        val local = ConstantsHolder.container
        val chatCallback = local.get(typeOf<ChatCallbackMarker>()) as ChatCallbackMarker
        return LoadNextAppealsPageUseCase(chatCallback)
    }
}
