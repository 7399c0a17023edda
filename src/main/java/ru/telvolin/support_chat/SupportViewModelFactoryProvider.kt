/*
 * Creates a new SupportViewModelFactory on every call, resolving its dependency from
 * ConstantsHolder.
 */
package ru.telvolin.support_chat

object SupportViewModelFactoryProvider : () -> SupportViewModelFactory {

    override fun invoke(): SupportViewModelFactory = SupportViewModelFactory(ConstantsHolder.INSTANCE.resolve())
}
