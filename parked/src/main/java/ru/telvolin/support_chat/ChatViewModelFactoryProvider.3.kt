package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatViewModelFactoryProvider : Function0<ChatViewModelFactory> {
    /**
     * Resolved through ConstantsHolder on every invoke, keyed by the full type.
     */
    override fun invoke(): ChatViewModelFactory =
        ConstantsHolder.resolveType(typeOf<ChatViewModelFactory>())
}
