/*
 * Contract for drawing the widget from each SOS status and its location, which may be null.
 */
package ru.dortavo.smarthome.features.sos.ui.appwidget

import android.content.Context

import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus

interface SosWidgetUpdater {
    fun updateViews(
        context: Context,
        sosButtons: Map<SosStatus, Location?>
    )
}
