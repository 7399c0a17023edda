package ru.telvolin.support_chat

import kotlin.reflect.typeOf

public class FeServiceProvider : Function0<ChatEventReceiverRegistrar?> {

    /**
     * Returns null instead of throwing when no registrar is registered.
     */
    override fun invoke(): ChatEventReceiverRegistrar? {
        return DiHolder.container.getOrNull(typeOf<ChatEventReceiverRegistrar>()) as ChatEventReceiverRegistrar?
    }
}
