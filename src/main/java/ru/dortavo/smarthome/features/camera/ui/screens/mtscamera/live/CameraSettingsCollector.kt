/*
 * Copies name, preview and battery state from each non-null camera update into the view model
 * state, then signals the downstream collector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings

internal class CameraSettingsCollector(
    private val collector: FlowCollector<Unit>,
    private val model: MtsCameraLiveViewModel,
) : FlowCollector<CameraWithSettings?> {

    override suspend fun emit(value: CameraWithSettings?) {
        if (value != null) {
            model._state.value = model._state.value.copy(
                cameraName = value.name.orEmpty(),
                preview = value.preview,
                batteryState = value.batteryState,
            )
        }
        // This runs for null updates too, so downstream gets one Unit for every upstream value.
        collector.emit(Unit)
    }
}
