/*
 * Refreshes the SOS widget: it loads the widget data, passing the immediate flag through, then
 * gives that data and the Context to SosWidgetUpdater.updateViews.
 */
package ru.dortavo.smarthome.features.sos.domain

import android.content.Context

import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdater

class UpdateSosWidgetUseCase(
    private val getSosWidgetDataUseCase: GetSosWidgetDataUseCase,
    private val sosWidgetUpdater: SosWidgetUpdater
) {
    suspend operator fun invoke(context: Context, immediate: Boolean = false) {
        val sosWidgetData = getSosWidgetDataUseCase.invoke(immediate)
        sosWidgetUpdater.updateViews(context, sosWidgetData)
    }
}
