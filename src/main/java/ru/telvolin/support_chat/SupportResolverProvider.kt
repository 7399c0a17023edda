package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object SupportResolverProvider : Function0<AppealsLoader2> {
    override fun invoke(): AppealsLoader2 {
        val local = ConstantsHolder.container
        // The cast requires a ChatCallbackMarker to be registered in the container.
        val chatCallback = local.get(typeOf<ChatCallbackMarker>()) as ChatCallbackMarker
        return AppealsLoader2(chatCallback)
    }
}
