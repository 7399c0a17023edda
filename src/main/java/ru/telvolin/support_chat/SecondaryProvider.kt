/*
 * Returns the owner's emptyState value on each call, as the ChatEventReceiverRegistrar.
 */
package ru.telvolin.support_chat

class SecondaryProvider(val owner: LazyDependencies) : () -> ChatEventReceiverRegistrar {
    override fun invoke(): ChatEventReceiverRegistrar {
         return owner.emptyState.value
    }
}
