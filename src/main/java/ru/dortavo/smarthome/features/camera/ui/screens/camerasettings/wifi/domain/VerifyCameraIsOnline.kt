/*
 * Polls the repository's camera list until the camera with the given id reports online, returning
 * true as soon as it does, or false if 60 seconds pass first; each miss waits 5 seconds before the
 * next request.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain

import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository

class VerifyCameraIsOnline @Inject constructor(private val repository: CamerasRepository) {

    suspend operator fun invoke(cameraId: Int): Boolean {
        return try {
            var isSuccess = withTimeout(TIMEOUT) {
                var result: Boolean? = null
                while (result == null) {
                    // A camera missing from the list counts as offline, so polling goes on.
                    val isCameraOnline = repository.getCameras(false)
                        .firstOrNull { it.id == cameraId }?.isOnline == true
                    if (isCameraOnline) {
                        result = true
                    } else {
                        delay(DELAY)
                    }
                }
                result
            }
            isSuccess
        } catch (exception: TimeoutCancellationException) {
            // Only the timeout becomes false; any other exception from the repository reaches the
            // caller.
            false
        }
    }

    private companion object {
        const val DELAY = 5000L
        const val TIMEOUT = 60000L
    }
}
