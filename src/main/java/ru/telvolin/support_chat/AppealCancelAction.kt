/*
 * Cancels the current appeal. It logs the confirm tap, then closes the appeal by number on the IO
 * dispatcher. On success it copies the returned status and close date into mutableState, saves
 * that state and sets loadingState to success. On error it logs the failure and sets loadingState
 * to the error state.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class AppealCancelAction(private val viewModel: AnalyticsOwnerTwo) {

    suspend fun run() {
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.TapCloseAppealConfirm)
        // With no appeal in appealState, it stops right after the tap event and leaves
        // loadingState unchanged.
        val appealDescription = viewModel.appealState.value ?: return
        when (val appeal = withContext(Dispatchers.IO) {
            viewModel.cancelAppealUseCase.closeAppeal(appealDescription.number)
        }) {
            is ChatResultSuccess<*> -> {
                val operation = appeal.data as AppealCloseOperation
                viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.AppealCancelSuccess)
                viewModel.mutableState.value =
                    viewModel.mutableState.value?.copy(status = operation.status, closeDate = operation.closeDate)
                viewModel.mutableState.value?.let {
                    viewModel.saveAppealUseCase.execute(AppealRequest(it))
                }
                viewModel.loadingState.value = SuccessResult3.INSTANCE
            }

            is ChatResultError -> {
                viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.AppealCancelError)
                viewModel.loadingState.value = ErrorState.INSTANCE
            }
        }
    }
}
