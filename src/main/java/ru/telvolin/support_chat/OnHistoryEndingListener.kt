/*
 * When invoked and history is not already loading, it sets the view model's isHistoryLoading flag
 * to true and then launches ResetFlagLambda in the view model.
 */
package ru.telvolin.support_chat

class OnHistoryEndingListener(
    private val chatFragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        val viewModel = chatFragment.viewModel
        if (!viewModel.isHistoryLoading.value) {
            viewModel.isHistoryLoading.apply {
                // Retries compareAndSet until the flag is stored as true.
                while (true) {
                    val value: Boolean = this.value
                    if (compareAndSet(value, true)
                    ) {
                        break
                    }
                }
            }
            ViewModelUtils.launchInViewModel(viewModel,ResetFlagLambda(viewModel))
        }
    }
}
