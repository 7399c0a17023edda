/*
 * Returns the current value of lazyHolder.coreDependency on each call, not at construction.
 */
package ru.telvolin.support_chat

/**
 * Простой делегат-геттер для [ChatEventQueue].
 */
class ChatViewModelGetter(
    private val lazyHolder: LazyDependencies
) : () -> ChatConfig {
    override fun invoke(): ChatConfig = lazyHolder.coreDependency.value
}
