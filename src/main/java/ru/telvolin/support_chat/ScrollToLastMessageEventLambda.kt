/*
 * When invoked, it reports a tap on scroll-to-last-message to analytics through the owner's
 * supportAppMetrica.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class ScrollToLastMessageEventLambda(
    val owner: ChatViewModel
) {

    suspend operator fun invoke() {
        owner.supportAppMetrica.sendEvent(ChatMetricaEvent.TapScrollToLastMessage)
    }

}
