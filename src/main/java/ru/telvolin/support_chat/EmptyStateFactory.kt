/*
 * Creates a fresh ChatEventReceiverRegistrar on every call, with no sharing.
 */
package ru.telvolin.support_chat

object EmptyStateFactory : () -> ChatEventReceiverRegistrar {
    override fun invoke() = ChatEventReceiverRegistrar()
}
