/*
 * Polls the given camera's details until its Wi-Fi SSID equals the expected one, returning true on
 * the first match or false once 150 seconds pass; between mismatches it waits 5 seconds.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain

import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.contract.inject.PerScreen

@PerScreen
class VerifyCameraWifiChanged @Inject constructor(private val repository: CamerasRepository) {

    suspend operator fun invoke(ssid: String?, cameraId: Int): Boolean {
        return try {
            val isSuccess = withTimeout(TIMEOUT) {
                var result: Boolean? = null
                while (result == null) {
                    val details = repository.getCameraDetails(cameraId)
                    // This is plain equality, so a null ssid can match only a null wifiSsid.
                    if (details.wifiSsid == ssid) {
                        result = true
                    } else {
                        delay(DELAY)
                    }
                }
                result
            }
            isSuccess
        } catch (exception: TimeoutCancellationException) {
            false
        }
    }

    private companion object {
        const val DELAY = 5_000L
        /**
         * With a 5 second wait this allows about 30 polls, and fewer when each request takes time.
         */
        const val TIMEOUT = 150_000L
    }
}
