/*
 * Sends the flip-picture flag wrapped in SingleBooleanValueRequest and returns the Retrofit
 * Response, so an HTTP error status reaches the caller inside it rather than as an exception.
 */
package ru.dortavo.smarthome.features.camera.data

import retrofit2.Response
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.SingleBooleanValueRequest

suspend fun CamerasRepositoryImpl.sendFlipPicture(id: Int, cameraId: Int, flipCamera: Boolean): Response<Unit> =
    camerasRest.flipPicture(
        id, cameraId,
        SingleBooleanValueRequest(flipCamera)
    )
