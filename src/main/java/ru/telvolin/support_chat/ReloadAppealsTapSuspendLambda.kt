/*
 * Records the analytics event for tapping reload on the appeals generic error.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal suspend fun reloadAppealsTap(viewModel: AppealsViewModel) {
    viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.TapGenericErrorReloadAppeals)
}
