/*
 * Callback that, when invoked, launches a view model coroutine to send the HomeBackPressed
 * analytics event.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class HomeBackPressedEventSender(
    private val viewModel: SupportViewModel
): () -> Unit {

    override fun invoke() {
        viewModel.launchInViewModel {
            viewModel.supportAppMetrica.sendEvent(
                ChatMetricaEvent.HomeBackPressed
            )
        }
    }
}
