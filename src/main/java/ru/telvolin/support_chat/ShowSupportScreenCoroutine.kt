/*
 * Coroutine body that sends the ShowSupportScreen event through the view model's supportAppMetrica
 * and ignores its scope.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class ShowSupportScreenCoroutine(val viewModel: SupportViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.ShowSupportScreen)
    }
}
