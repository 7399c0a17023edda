/*
 * Launches a coroutine that tracks a chat launch event for the view model. It then sends
 * RouteChatDestination on the view model's action channel.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope

class ViewModelInitAction(
    private val viewModel: SupportViewModel
) : Function0<Unit> {
    override fun invoke() {
        ViewModelUtils.launchInViewModel(viewModel) {
            trackLaunchEvent(ServiceType.CHAT, viewModel)
        }

        viewModel.actionChannel.sendToChannel(viewModel.viewModelScope, RouteChatDestination)
    }
}
