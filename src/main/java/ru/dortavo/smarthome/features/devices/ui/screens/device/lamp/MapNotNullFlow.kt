/*
 * Turns a flow of nullable ContentState<LampControlUi> into a non-null flow by collecting the
 * source through MapNotNullCollector, so null emissions are skipped.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.core.ui.content.ContentState

class MapNotNullFlow(private val source: Flow<ContentState<LampControlUi>?>) : Flow<ContentState<LampControlUi>> {

    override suspend fun collect(collector: FlowCollector<ContentState<LampControlUi>>) =
        source.collect(MapNotNullCollector(collector))
}
