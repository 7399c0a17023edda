/*
 * Sends a new power mode for one camera on one panel to the repository's camerasRest client.
 */
package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.features.camera.data.remote.transmitters.PowerModeRequest

internal class SwitchPowerModeCall(
    private val repository: CamerasRepositoryImpl,
    private val panelId: Int,
    private val cameraId: Int,
    private val powerMode: String,
) {
    /**
     * The mode string is passed as is inside PowerModeRequest, with no check here.
     */
    suspend operator fun invoke() = repository.camerasRest.switchPowerMode(
        panelId, cameraId, PowerModeRequest(powerMode)
    )
}
