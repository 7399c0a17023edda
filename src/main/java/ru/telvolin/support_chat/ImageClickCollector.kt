/*
 * Collects image click events from a flow. Each event is handed to the fragment's view model,
 * which opens the image inside a coroutine it launches.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class ImageClickCollector(
    private val viewModelRef: ChatFragment
) : FlowCollector<AbstractBooleanCheck> {

    override suspend fun emit(imageClickEvent: AbstractBooleanCheck) {
        val viewModel = viewModelRef.viewModel
        viewModel.launchInViewModel {
            viewModel.openImage(imageClickEvent)
        }
    }
}
