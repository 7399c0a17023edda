/*
 * Publishes the latest map of SOS statuses to locations into the view model's widget info holder,
 * replacing the previous value rather than merging with it.
 */
package ru.dortavo.smarthome.app

import java.util.HashMap

import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus

class SosWidgetInfoUpdater(
    private val viewModel: AppViewModel,
) {
    suspend operator fun invoke(map: Map<SosStatus, Location>) {
        with(viewModel) {
            _updateSosWidgetInfo.value = map
        }
    }
}
