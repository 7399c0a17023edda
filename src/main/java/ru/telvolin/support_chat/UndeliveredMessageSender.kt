/*
 * Retries an undelivered text after its icon is tapped. It marks the ticket as in progress,
 * records the tap, then runs the retry use case.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import kotlin.coroutines.cancellation.CancellationException

class UndeliveredMessageSender(
    private val owner: ChatViewModel,
    private val text: String
) {
    suspend fun send() {
        owner.markTicketInProgress()
        owner.supportAppMetrica.sendEvent(ChatMetricaEvent.UndeliveredTextIconTap)
        try {
            val result = owner.retryMessageUseCase.process(RetryRequest(text))
            // Only an ErrorResult with a non-null exception sends a failure event. Any other
            // result is silent.
            val issue = (result as? ErrorResult)?.exception
            if (issue != null) {
                owner.supportAppMetrica.sendEvent(ChatMetricaEvent.SendMessageFailure(issue.message.toString()))
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so it still propagates. Any other error is only logged, and
            // only if a logger is set.
            if (e is CancellationException) throw e
            val logger: ChatLogger? = owner.logger
            logger?.e(e, tag = "ChatFragmentViewModel")
        }
    }
}
