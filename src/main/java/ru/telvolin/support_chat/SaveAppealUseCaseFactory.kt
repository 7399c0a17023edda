/*
 * Each call builds a new SaveAppealUseCase from two dependencies resolved from the shared
 * container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object SaveAppealUseCaseFactory : Function0<Any> {
    override fun invoke(): SaveAppealUseCase {
        val container = ConstantsHolder.container
        val ok = SaveAppealUseCase(
            container.resolve(typeOf<ChatCallbackMarker>()) as AppealRepository,
            container.resolve<Any>(typeOf<AppealMapper>()) as AppealMapper
        )
        return ok
    }
}
