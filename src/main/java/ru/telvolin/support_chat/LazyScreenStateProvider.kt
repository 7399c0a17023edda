/*
 * Returns lazyHolder.defaultInstance.value each time it is invoked.
 */
package ru.telvolin.support_chat

class LazyScreenStateProvider(private val lazyHolder: LazyDependencies) : () -> IoDispatcherProvider {

    override fun invoke(): IoDispatcherProvider = lazyHolder.defaultInstance.value
}
