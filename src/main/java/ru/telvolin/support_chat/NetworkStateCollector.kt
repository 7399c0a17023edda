/*
 * Reacts to network changes given as previous and current status pairs. Losing internet stops the
 * chat, logs it when a logger is set, shows NoInternetState and sends NoInternetShow. Moving to
 * Wi-Fi from cellular or no internet, or to cellular from no internet, stops the chat, waits
 * RETRY_DELAY_MS and restarts it with startRequested.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class NetworkStateCollector(private val viewModel: ChatViewModel) : FlowCollector<Pair<NetworkStatus, NetworkStatus>> {

    override suspend fun emit(
        value: Pair<NetworkStatus, NetworkStatus>,
    ) = handleConnectionState(value)

    internal suspend fun handleConnectionState(
        value: Pair<NetworkStatus, NetworkStatus>,
    ) {
        // Any other pair, for example WI_FI to CELLULAR or CELLULAR to CELLULAR, leaves the chat
        // as it is.
        val (previous, status) = value
        if (status == NetworkStatus.NO_INTERNET) {
            viewModel.stopChatUseCase.stop()
            viewModel.logger?.d(message = "Stop chat because of no internet connection", tag = "ChatFragmentViewModel")
            viewModel.chatUiState.update { NoInternetState.INSTANCE }
            viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.NoInternetShow)
        } else if (status == NetworkStatus.WI_FI && (previous == NetworkStatus.CELLULAR || previous == NetworkStatus.NO_INTERNET)) {
            viewModel.stopChatUseCase.stop()
            // delay is cancellable, so if collection is cancelled during the wait the chat stays
            // stopped and is not restarted.
            delay(ChatViewModel.RETRY_DELAY_MS)
            viewModel.startChatInternal(viewModel.startRequested)
        } else if (status == NetworkStatus.CELLULAR && previous == NetworkStatus.NO_INTERNET) {
            viewModel.stopChatUseCase.stop()
            delay(ChatViewModel.RETRY_DELAY_MS)
            viewModel.startChatInternal(viewModel.startRequested)
        }
    }
}
