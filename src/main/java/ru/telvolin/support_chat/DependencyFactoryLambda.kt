/*
 * A factory function object where each invoke builds a new ChatHomeFragment.
 */
package ru.telvolin.support_chat

object DependencyFactoryLambda : () -> ChatHomeFragment {
    override operator fun invoke(): ChatHomeFragment {
        return ChatHomeFragment()
    }
}
