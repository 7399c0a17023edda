/*
 * When run, sends the ShowLoadingAppeals event through the view model's supportAppMetrica.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class ShowLoadingAppealsMetricJob(private val owner: AppealsViewModel) {

    suspend fun run() {
        owner.supportAppMetrica.sendEvent(ChatMetricaEvent.ShowLoadingAppeals)
    }
}
