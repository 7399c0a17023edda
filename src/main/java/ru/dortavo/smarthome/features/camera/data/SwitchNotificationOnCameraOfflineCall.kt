/*
 * Sends the on/off setting for notifications when one camera on one panel goes offline, through
 * the repository's camerasRest client.
 */
package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.features.camera.data.remote.transmitters.SingleBooleanValueRequest

internal class SwitchNotificationOnCameraOfflineCall(
    private val repository: CamerasRepositoryImpl,
    private val panelId: Int,
    private val cameraId: Int,
    private val isEnabled: Boolean,
) {
    /**
     * Each call sends the constructor's values again, with the flag wrapped in
     * SingleBooleanValueRequest as the body.
     */
    suspend operator fun invoke() = repository.camerasRest.switchNotificationsOnOffline(
        panelId, cameraId, SingleBooleanValueRequest(isEnabled)
    )
}
