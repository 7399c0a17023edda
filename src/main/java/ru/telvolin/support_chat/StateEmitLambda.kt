/*
 * Emits the loading state, then launches collection of the appeals state in the view model.
 */
package ru.telvolin.support_chat

class StateEmitLambda(private val viewModel: AppealsViewModel) {

    suspend operator fun invoke() {
        viewModel.mutableState.emit(LoadingState.INSTANCE)
        viewModel.launchInViewModel { AppealsStateCollector(viewModel).collect() }
    }
}
