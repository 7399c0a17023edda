package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope

class SupportInitLambda(private val viewModel: SupportViewModel) : Function0<Unit> {
    override fun invoke() {
        // The launch is tracked first, in its own coroutine, then RouteFaq is sent.
        viewModel.launchInViewModel { viewModel.trackLaunchEvent(ServiceType.SUPPORT) }
        sendToChannel(viewModel.actionChannel, viewModel.viewModelScope, RouteFaq.INSTANCE)
    }
}
