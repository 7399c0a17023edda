package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/**
 * Тут происходит основная работа по обработке ошибок.
 */
class ChatStatusCollector(private val viewModel: ChatViewModel): FlowCollector<ChatStatus> {
    override suspend fun emit(value: ChatStatus) {
        handleStatus(value)
    }

    /**
     * NetworkConnected and Initial leave the UI state unchanged. The other statuses change it.
     */
    private suspend fun handleStatus(status: ChatStatus) {
        when (status) {
            ChatStatus.DialogClosed -> {
                // The history check runs before the reload, so the reload sees its outcome.
                viewModel.checkHistoryClear()
                viewModel.loadHistory()
            }
            ChatStatus.NetworkError -> {
                // Network errors replace the current UI state with the generic UnknownError, as the screen
                // shows it (ContentStateMapper).
                viewModel.chatUiState.update {
                    ContentStateMapper(viewModel)(UnknownError.INSTANCE) as ChatError
                }
            }
            ChatStatus.NetworkConnected -> {
                //do nothing
            }
            ChatStatus.TokenError -> {
                // The token failure is reported to metrics before the UI switches to IdTokenError.
                viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.ChatIdTokenFailure)
                viewModel.chatUiState.update {
                    ContentStateMapper(viewModel)(IdTokenError.INSTANCE) as ChatError
                }
            }
            ChatStatus.Initial -> {
                //do nothing
            }
        }
    }
}
