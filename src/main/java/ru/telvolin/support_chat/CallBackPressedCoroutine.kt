/*
 * Coroutine body that sends the CallBackPressed event through the owner's metrics and ignores its
 * scope.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class CallBackPressedCoroutine(val owner: EventViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.metrics.sendEvent(ChatMetricaEvent.CallBackPressed)
    }
}
