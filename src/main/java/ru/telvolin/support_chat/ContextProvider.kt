package ru.telvolin.support_chat

import android.content.Context

/**
 * Ленивый провайдер [Context]. Возвращает `null`, если контекст недоступен.
 */
class ContextProvider(
    private val contextHolder: SupportChatConfig
) : () -> Context? {
    /**
     * Null when the held reference no longer points to a context.
     */
    override fun invoke(): Context? = contextHolder.context.get()
}
