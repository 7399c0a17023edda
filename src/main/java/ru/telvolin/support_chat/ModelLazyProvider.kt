/*
 * Adapts LazyDependencies to a () -> ChatResultProvider? function, reading chatRepository.value on
 * every call.
 */
package ru.telvolin.support_chat

class ModelLazyProvider(
    private val dependencies: LazyDependencies
) : () -> ChatResultProvider? {
    override fun invoke(): ChatResultProvider? {
        return dependencies.chatRepository.value
    }
}
