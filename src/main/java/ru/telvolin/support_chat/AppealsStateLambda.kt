package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

// Loads the next page of appeals unless a load is already running; failures are emitted as state and reported.
class AppealsStateLambda(
    private val owner: AppealsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            // Offline: report the failure and show a failed empty state without loading or
            // advancing pageCount.
            owner.connectionState.value == NetworkStatus.NO_INTERNET -> {
                owner.supportAppMetrica.sendEvent(ChatMetricaEvent.ShowAppealsFailure)
                owner.mutableState.emit(FailedState(EmptyChatState(), false))
            }
            owner.initialized -> Unit
            else -> {
                // Set before the load so an overlapping call takes the branch above; either
                // result clears it.
                owner.initialized = true
                when (val r = owner.loadNextAppealsPageUseCase.loadAppeals(IntValueHolder(owner.pageCount))) {
                    is ChatResultSuccess<*> -> {
                        owner.initialized = false
                        // Only a successful load moves pageCount on.
                        owner.pageCount++
                    }
                    is ChatResultError -> {
                        owner.initialized = false
                        owner.mutableState.emit(FailedState(r.exception, owner.isRetryAvailable()))
                        owner.supportAppMetrica.sendEvent(ChatMetricaEvent.ShowAppealsFailure)
                    }
                }
            }
        }
    }
}
