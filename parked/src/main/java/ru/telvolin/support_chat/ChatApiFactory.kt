package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatApiFactory : Function0<DraftService> {

    override fun invoke(): DraftService {
        // Throws unless resolve returns a non-null DraftLoader.
        return DraftService(ConstantsHolder.resolve(typeOf<DraftLoader>()) as DraftLoader)
    }
}
