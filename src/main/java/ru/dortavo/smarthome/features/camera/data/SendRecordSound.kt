/*
 * Sends the record-sound flag wrapped in SingleBooleanValueRequest and returns the Retrofit
 * Response, so an HTTP error status reaches the caller inside it rather than as an exception.
 */
package ru.dortavo.smarthome.features.camera.data

import retrofit2.Response
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.SingleBooleanValueRequest

suspend fun CamerasRepositoryImpl.sendRecordSound(id: Int, cameraId: Int, recordSound: Boolean): Response<Unit> =
    camerasRest.recordSound(
        id, cameraId,
        SingleBooleanValueRequest(recordSound)
    )
