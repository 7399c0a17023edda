/*
 * Turns a retry strategy into a single router navigation, carrying the camera id and either the
 * camera type or the current SSID from the given arguments. Only the fragment's retry button calls
 * it. The view model keeps no state of its own, and the router and externalScreens come from
 * BaseCameraConnectionViewModel.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSwitchWifiScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.SwitchWifiErrorParams.RetryStrategy
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiArguments
import timber.log.Timber

class CameraSwitchWifiErrorViewModel @Inject constructor(
    externalScreens: CameraDependencies.ExternalScreens
) : BaseCameraConnectionViewModel(externalScreens) {

    /**
     * Logs the strategy through Timber first. The exhaustive when makes every RetryStrategy
     * constant lead to exactly one navigation call.
     */
    fun onRetry(strategy: RetryStrategy, arguments: CameraSwitchWifiArguments) {
        Timber.d("onRetry: $strategy")
        when (strategy) {
            // Asks the router to go back to the WiFiList screen class and replace it with the
            // start of the offline flow. The camera type and id are passed through unchanged.
            RetryStrategy.SWITCH_ONLINE_TO_OFFLINE_FLOW -> router.backToAndReplaceScreen(
                backToScreenClass = CameraScreens.CameraSettings.WiFiList::class,
                replace = CameraSwitchWifiScreens.Offline.startFlow(
                    cameraType = arguments.cameraType,
                    cameraId = arguments.cameraId
                )
            )
            // Unlike the branch above, this one calls backTo with the offline flow start screen
            // itself and does no replace.
            RetryStrategy.RESTART_OFFLINE -> router.backTo(
                CameraSwitchWifiScreens.Offline.startFlow(
                    cameraType = arguments.cameraType,
                    cameraId = arguments.cameraId
                )
            )
            // The camera type is always MTS_LANDEDEX here, whatever type arguments holds. Only
            // the id and ssid are carried over.
            RetryStrategy.RESTART_ONLINE -> router.backTo(
                CameraScreens.CameraSettings.WiFiList(
                    args = CameraScreens.CameraSettings.WiFiList.Args(
                        cameraId = arguments.cameraId,
                        currentSsid = arguments.ssid,
                        cameraType = CameraType.MTS_LANDEDEX
                    )
                )
            )
        }
    }
}
