package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope

/** Tap on the home cell that opens the appeal list: tracks the launch, then queues the route. */
class AppealsItemAction(
    private val viewModel: SupportViewModel
) : Function0<Unit> {
    override fun invoke() {
        ViewModelUtils.launchInViewModel(viewModel) {
            trackLaunchEvent(ServiceType.APPEALS, viewModel)
        }

        viewModel.actionChannel.sendToChannel(viewModel.viewModelScope, RouteAppeals.INSTANCE)
    }
}
