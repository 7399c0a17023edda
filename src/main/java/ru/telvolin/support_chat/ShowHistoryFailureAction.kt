/*
 * Reports a failed chat history load both as a one-shot event and to analytics.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/**
 * Reporting chat history load failure.
 */
class ShowHistoryFailureAction internal constructor(
    private val viewModel: ChatViewModel,
    private val cause: Throwable
) {
    suspend operator fun invoke() {
        // tryEmit does not suspend, and the analytics event below is sent whatever it returns.
        viewModel.oneShotEvents.tryEmit(ChatFailure(cause))
        // The payload is the message, a newline, then the stack trace; a null message shows as
        // null.
        viewModel.supportAppMetrica.sendEvent(
            ChatMetricaEvent.ShowHistoryFailure(
                cause.message + "\n" + cause.stackTraceToString()
            )
        )
    }
}
