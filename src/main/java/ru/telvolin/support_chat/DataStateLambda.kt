/*
 * Each call returns the current listPresenter value of the given LazyDependencies.
 */
package ru.telvolin.support_chat

class DataStateLambda(private val owner: LazyDependencies) : () -> ChatMarker3 {
    override fun invoke(): ChatMarker3 {
        return owner.listPresenter.value
    }
}
