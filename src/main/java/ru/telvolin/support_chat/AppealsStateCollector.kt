/*
 * Loads the user's appeals for AppealsViewModel, emits the matching screen state into its
 * mutableState and sends one analytics event for each outcome.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class AppealsStateCollector(private val viewModel: AppealsViewModel) {
    suspend fun collect() {
        // When offline, it reports a failure with chat marked unavailable and returns before the
        // use case is ever called.
        if (viewModel.connectionState.value == NetworkStatus.NO_INTERNET) {
            viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.ShowAppealsFailure)
            viewModel.mutableState.emit(FailedState(EmptyChatState(), false))
            return
        }

        when (val result = viewModel.loadAppealsUseCase.loadAppeals()) {
            is SuccessResult -> {
                // A successful load with an empty list is not treated as a failure; it emits
                // EmptyState instead.
                if ((result.data as List<*>).isNotEmpty()) {
                    viewModel.mutableState.emit(Success.INSTANCE)
                    viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.ShowAppeals)
                } else {
                    viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.ShowEmptyListAppeals)
                    viewModel.mutableState.emit(EmptyState.INSTANCE)
                }
            }

            is ErrorResult -> {
                // An error state carries the use case's exception and the chat availability at
                // that moment.
                viewModel.mutableState.emit(
                    FailedState(result.exception, viewModel.isChatAvailable())
                )
                viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.ShowAppealsFailure)
            }
        }
    }
}
