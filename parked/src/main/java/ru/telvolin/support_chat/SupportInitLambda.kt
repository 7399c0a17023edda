package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope

class SupportInitLambda(private val viewModel: SupportViewModel) : Function0<Unit> {
    override fun invoke() {
        // The ViewModel is launched first so that RouteFaq arrives after setup has started.
        viewModel.launchInViewModel(ServiceType.SUPPORT)
        sendToChannel(viewModel.actionChannel, viewModel.viewModelScope, RouteFaq.INSTANCE)
    }
}
