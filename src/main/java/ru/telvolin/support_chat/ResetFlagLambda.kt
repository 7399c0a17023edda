/*
 * Suspending block that fetches more history and, once that call returns, sets the view model's
 * history-loading flag to false.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ResetFlagLambda(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchMoreHistory()
        viewModel.isHistoryLoading.update { false }
    }
}
