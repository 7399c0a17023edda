/*
 * Creates a new ViewModelFactory for the owning AppealsFragment on each call.
 */
package ru.telvolin.support_chat

class ChatFactoryLambda(
    private val owner: AppealsFragment,
) : () -> ViewModelFactory {
    override fun invoke(): ViewModelFactory {
        return ViewModelFactory(owner)
    }
}
