/*
 * When invoked, tracks a CALLS launch event in the view model's scope and sends a route to its
 * action channel.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope

class PhoneCallAction(private val viewModel: SupportViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.launchInViewModel {
            viewModel.trackLaunchEvent(ServiceType.CALLS)
        }

        // With exactly one number the route carries that phone string for dialing; with none or
        // several, RouteCalls gets the whole list.
        if (viewModel.supportPhoneNumbers.size == 1) {
            viewModel.actionChannel.sendToChannel(
                viewModel.viewModelScope,
                RouteDial(number = viewModel.supportPhoneNumbers.first().phone.string)
            )
        } else {
            viewModel.actionChannel.sendToChannel(
                viewModel.viewModelScope,
                RouteCalls(number = viewModel.supportPhoneNumbers)
            )
        }
    }
}
