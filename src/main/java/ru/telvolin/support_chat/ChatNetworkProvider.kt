/*
 * Looks up the ChatRepository in the shared locator and wraps it in a new
 * DeleteImageMessageUseCase on every call.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatNetworkProvider : Function0<Any?> {
    override fun invoke(): Any? {
        val serviceLocator = ConstantsHolder.locator

        val chatEventRef = serviceLocator.resolve<Any>(typeOf<ChatRepository>())
        val chatEvent = chatEventRef as ChatRepository

        val updateUseCase = DeleteImageMessageUseCase(chatEvent)
        return updateUseCase
    }
}
