/*
 * Builds a timezone request from the given IANA code and sends it for the given id and camera id,
 * returning the raw response.
 */
package ru.dortavo.smarthome.features.camera.data

import retrofit2.Response
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.TimeZoneRequest

internal suspend fun CamerasRepositoryImpl.updateTimezoneRequest(
    id: Int,
    cameraId: Int,
    timeZoneIANACode: String,
): Response<Unit> {
    val request = TimeZoneRequest(timeZoneIANACode)
    return camerasRest.updateTimeZone(id, cameraId, request)
}
