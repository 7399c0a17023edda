package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object FileStoreBinderFactory : () -> ChatFileProcessor2 {

    override fun invoke(): ChatFileProcessor2 {
        val injector = ConstantsHolder.INSTANCE
        // Creates a new processor on each call, wrapping the injected ChatFileUtils.
        return ChatFileProcessor2(
                chatFileUtils = injector.resolve<ChatFileUtils>(typeOf<ChatFileUtils>()),
        )
    }
}
