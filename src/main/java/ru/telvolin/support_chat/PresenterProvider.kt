/*
 * Supplies the ChatRemoteSource held by chatDependency in LazyDependencies on each call.
 */
package ru.telvolin.support_chat

class PresenterProvider(private val owner: LazyDependencies) : () -> ChatRemoteSource {
    override fun invoke(): ChatRemoteSource = owner.chatDependency.value
}
