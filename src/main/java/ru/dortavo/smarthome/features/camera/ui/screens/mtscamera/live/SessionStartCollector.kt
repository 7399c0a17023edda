/*
 * Starts a view model session for each Unit it receives.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

import kotlinx.coroutines.flow.FlowCollector

internal class SessionStartCollector(
    private val model: MtsCameraLiveViewModel,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // When args is null, both ids are passed as null.
        model.startSession(model.args?.cameraId, model.args?.deviceId)
    }
}
