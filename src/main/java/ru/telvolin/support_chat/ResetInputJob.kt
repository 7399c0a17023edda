/*
 * invoke does only one thing: it reports the tap-no-internet-reload event through the view model's
 * metrica sender, and no view-model state is touched.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class ResetInputJob(
    private val viewModel: ChatViewModel
) {
    suspend fun invoke() {
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.TapNoInternetReload)
    }
}
