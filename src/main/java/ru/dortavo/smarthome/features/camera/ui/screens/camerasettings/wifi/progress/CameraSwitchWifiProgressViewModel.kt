/*
 * Runs the camera Wi-Fi switch on a progress screen: `switchWifi` asks the repository to move the
 * camera to the new network, then checks that the camera reports that SSID, then checks that it is
 * online, and ends on the success screen or an error screen. `obtainArguments` must run before
 * `switchWifi`, because every step reads the lateinit `arguments`. Each step wraps its call in
 * `runCatching` and rethrows `CancellationException`, so a cancelled coroutine stops quietly
 * instead of showing an error. Any other failure is mapped to an error type and routed through
 * `onError`.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSwitchWifiScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraIsOnline
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraWifiChanged
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.CameraOnlineSwitchWifiErrorTypes
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.SwitchWifiErrorParams
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.SwitchWifiErrors
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success.CameraSwitchWifiSuccess

class CameraSwitchWifiProgressViewModel @Inject constructor(
    private val repository: CamerasRepository,
    private val verifyCameraWifiChanged: VerifyCameraWifiChanged,
    private val verifyCameraIsOnline: VerifyCameraIsOnline,
    externalScreens: CameraDependencies.ExternalScreens,
) : BaseCameraConnectionViewModel(externalScreens) {

    private lateinit var arguments: CameraSwitchWifiArguments

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // The typed `getParcelable` overload exists only from API 33; older versions use the
        // untyped form. The `!!` throws if the bundle is null or lacks "data".
        this.arguments = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("data", CameraSwitchWifiArguments::class.java)
        } else {
            arguments?.getParcelable("data")
        })!!
    }

    private var switchWifiJob: Job? = null

    fun switchWifi() {
        // Calls made while a switch is still running are ignored. A completed or failed job allows
        // a new attempt.
        if (switchWifiJob?.isActive == true) {
            return
        }

        switchWifiJob = viewModelScope.launch {
            runCatching {
                arguments.run {
                    repository.switchToOtherWifi(
                        ssid = ssid,
                        password = password,
                        cameraId = cameraId
                    )
                    // Returning the arguments makes the `Result` carry them into `onSuccess`.
                    this
                }
            }.onFailure { error ->
                if (error is CancellationException) {
                    // Throwing here leaves the chain before the last `onFailure`, so cancellation
                    // never shows `CHANGE_ERROR`.
                    throw error
                }
            }.onSuccess { arguments ->
                verifyWifiChanged(
                    ssid = arguments.ssid,
                    cameraId = this@CameraSwitchWifiProgressViewModel.arguments.cameraId
                )
            }.onFailure {
                // `CHANGE_ERROR` covers only a failed switch request. Failures in the later checks
                // are handled inside those methods.
                onError(CameraOnlineSwitchWifiErrorTypes.CHANGE_ERROR)
            }
        }
    }

    private suspend fun verifyWifiChanged(ssid: String, cameraId: Int) {
        runCatching {
            verifyCameraWifiChanged(ssid = ssid, cameraId = cameraId)
        }.onFailure { error ->
            if (error is CancellationException) {
                throw error
            }
        }.onSuccess { isSuccess ->
            if (!isSuccess) {
                onError(CameraOnlineSwitchWifiErrorTypes.COMMON_ERROR)
            } else {
                verifyCameraOnline(cameraId)
            }
        }.onFailure {
            onError(CameraOnlineSwitchWifiErrorTypes.COMMON_ERROR)
        }
    }

    private suspend fun verifyCameraOnline(cameraId: Int) {
        runCatching {
            verifyCameraIsOnline(cameraId)
        }.onFailure { error ->
            if (error is CancellationException) {
                throw error
            }
        }.onSuccess { isSuccess ->
            if (isSuccess) {
                // Only the camera type is passed on to the success screen.
                router.navigateTo(
                    CameraSwitchWifiScreens.Success(
                        CameraSwitchWifiSuccess(
                            cameraType = arguments.cameraType
                        )
                    )
                )
            } else {
                // A camera that answered but is not online gets its own error screen.
                onError(CameraOnlineSwitchWifiErrorTypes.OFFLINE_ERROR)
            }
        }.onFailure {
            onError(CameraOnlineSwitchWifiErrorTypes.COMMON_ERROR)
        }
    }

    private fun onError(errorType: CameraOnlineSwitchWifiErrorTypes) {
        // The `when` covers every enum value, so a new error type needs a branch here. The offline
        // error takes only the arguments, while the other two also carry the `RESTART_ONLINE`
        // retry strategy.
        val screen = when (errorType) {
            CameraOnlineSwitchWifiErrorTypes.COMMON_ERROR -> CameraSwitchWifiScreens.Error(
                SwitchWifiErrors.CommonError(
                    retryStrategy = SwitchWifiErrorParams.RetryStrategy.RESTART_ONLINE,
                    cameraArgs = arguments
                )
            )

            CameraOnlineSwitchWifiErrorTypes.CHANGE_ERROR -> CameraSwitchWifiScreens.Error(
                SwitchWifiErrors.ChangeError(
                    retryStrategy = SwitchWifiErrorParams.RetryStrategy.RESTART_ONLINE,
                    cameraArgs = arguments
                )
            )

            CameraOnlineSwitchWifiErrorTypes.OFFLINE_ERROR -> CameraSwitchWifiScreens.Error(
                SwitchWifiErrors.OfflineError(arguments)
            )
        }
        router.navigateTo(screen)
    }
}
