/*
 * Sends the on/off setting for event notifications of one camera on one panel, through the
 * repository's camerasRest client.
 */
package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.features.camera.data.remote.transmitters.SingleBooleanValueRequest

internal class SwitchNotificationOnEventsCall(
    private val repository: CamerasRepositoryImpl,
    private val panelId: Int,
    private val cameraId: Int,
    private val isEnabled: Boolean,
) {
    /**
     * The result is whatever switchNotificationsOnEvents returns; the flag travels inside
     * SingleBooleanValueRequest.
     */
    suspend operator fun invoke() = repository.camerasRest.switchNotificationsOnEvents(
        panelId, cameraId, SingleBooleanValueRequest(isEnabled)
    )
}
