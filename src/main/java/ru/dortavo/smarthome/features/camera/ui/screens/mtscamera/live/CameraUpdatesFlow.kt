/*
 * Turns a flow of camera settings into a Unit flow, where the view model state is updated before
 * each Unit is emitted.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings

internal class CameraUpdatesFlow(
    private val upstream: Flow<CameraWithSettings?>,
    private val model: MtsCameraLiveViewModel,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each call to collect starts a new collection of upstream.
        upstream.collect(CameraSettingsCollector(collector, model))
    }
}
