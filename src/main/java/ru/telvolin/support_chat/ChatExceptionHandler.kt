package ru.telvolin.support_chat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * Catches what the SDK's coroutines throw, so a failure never crashes the host: it goes to the
 * host's logger when one is set.
 */
object ChatExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val logger = ConstantsHolder.INSTANCE.resolveOrNull(typeOf<ChatLogger>()) as ChatLogger?
        logger?.e(exception, "Uncaught exception in the support chat", "ChatExceptionHandler")
    }
}
