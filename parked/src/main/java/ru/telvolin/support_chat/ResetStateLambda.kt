/*
 * Invoking calls backPressed on the fragment's viewModel value, which must be non-null.
 */
package ru.telvolin.support_chat

class ResetStateLambda(private val viewModel: FaqFragment) : () -> Unit{
    override fun invoke() {
        viewModel.viewModel.value!!.backPressed()
    }
}
