package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope

/** Tap on the home cell that opens the help (FAQ) screen: tracks the launch, then queues the route. */
class FaqItemAction(
    private val viewModel: SupportViewModel
) : Function0<Unit> {
    override fun invoke() {
        ViewModelUtils.launchInViewModel(viewModel) {
            trackLaunchEvent(ServiceType.SUPPORT, viewModel)
        }

        viewModel.actionChannel.sendToChannel(viewModel.viewModelScope, RouteFaq.INSTANCE)
    }
}
