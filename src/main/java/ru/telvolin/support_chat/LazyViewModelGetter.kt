/*
 * Returns the owner fragment's defaultLazy value each time it is invoked.
 */
package ru.telvolin.support_chat

class LazyViewModelGetter(
    private val owner: CallsFragment
) : () -> SupportViewModelFactory {

    override fun invoke(): SupportViewModelFactory = owner.defaultLazy.value
}
