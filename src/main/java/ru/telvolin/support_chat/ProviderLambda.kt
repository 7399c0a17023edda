/*
 * Each call supplies a new FragmentViewModelFactory built from the held ShowImageFragment.
 */
package ru.telvolin.support_chat

private class ProviderLambda(private val factory: ShowImageFragment) :
    Function0<FragmentViewModelFactory> {
    override fun invoke() = FragmentViewModelFactory(factory)
}
