/*
 * When run in a coroutine, sends the ShowAppealDetailsScreen metrica event through the owner view
 * model.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class ShowAppealDetailsEventLambda(private val owner: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.supportAppMetrica.sendEvent(ChatMetricaEvent.ShowAppealDetailsScreen)
    }
}
