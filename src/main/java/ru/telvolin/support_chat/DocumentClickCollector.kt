/*
 * For each collected AbstractBooleanCheck, starts a FileIconTapHandler through the chat fragment's
 * view model launchInViewModel.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class DocumentClickCollector(
    private val owner: ChatFragment
) : FlowCollector<AbstractBooleanCheck> {

    override suspend fun emit(event: AbstractBooleanCheck) {
        owner.viewModel.launchInViewModel { FileIconTapHandler(event, owner.viewModel).handle() }
    }
}
