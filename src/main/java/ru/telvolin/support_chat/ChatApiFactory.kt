package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatApiFactory : Function0<DraftLoader> {

    override fun invoke(): DraftLoader {
        // Throws unless the draft repository (registered as ChatMarker2) is resolved.
        return DraftLoader(ConstantsHolder.resolve(typeOf<ChatMarker2>()) as DraftRepository)
    }
}
