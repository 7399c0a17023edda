/*
 * Sends the on/off setting for sounding the siren when a camera detects motion, for one camera on
 * one panel.
 */
package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.features.camera.data.remote.transmitters.SingleBooleanValueRequest

internal class SwitchSirenOnMotionDetectionCall(
    private val repository: CamerasRepositoryImpl,
    private val panelId: Int,
    private val cameraId: Int,
    private val isEnabled: Boolean,
) {
    /**
     * Each invoke issues one request, with the flag wrapped in SingleBooleanValueRequest.
     */
    suspend operator fun invoke() = repository.camerasRest.switchSirenOnMotionDetection(
        panelId, cameraId, SingleBooleanValueRequest(isEnabled)
    )
}
