/*
 * Returns the current value of the owner's viewProvider each time it is called.
 */
package ru.telvolin.support_chat

class ServiceConfigProviderGetter(private val owner: LazyDependencies) : () -> ServiceConfigProvider {
    override fun invoke(): ServiceConfigProvider {
        return owner.viewProvider.value
    }
}
