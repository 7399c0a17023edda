/*
 * Polls the progress of a camera creation request and turns its final status into navigation.
 * obtainArguments must run first: it takes the request id and camera type from the "data"
 * ConnectionRequestArgs. The camera id comes from the reconnectCameraId preference that the
 * battery turn-on screen may have written. startTracking launches one polling coroutine in
 * viewModelScope, and stopTracking cancels it. INSTALLED leads to the success screen, FAILED and
 * CANCELLED lead to the offline error screen, and a failure reported by runDelayed leads to a
 * common error screen.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.CreateCameraProgress
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.toNavigationEvent
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraInstalledNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.ConnectionRequestArgs
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSwitchWifiScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.SwitchWifiErrors
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiArguments
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success.CameraSwitchWifiSuccess
import ru.dortavo.smarthome.features.camera.utils.runDelayed

class ReconnectCheckViewModel @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val resourcesProvider: ResourcesProvider,
    featuresPreferencesStore: FeaturesPreferencesStore,
    externalScreens: CameraDependencies.ExternalScreens
) :
    BaseCameraConnectionViewModel(externalScreens) {

    /**
     * If this is null, startTracking still launches a job, but the job checks nothing.
     */
    private var requestId: String? = null
    /**
     * Reading this before obtainArguments throws UninitializedPropertyAccessException, and every
     * outcome of checkResult reads it.
     */
    private lateinit var cameraType: CameraType

    /**
     * Read-only. Each access goes through the delegate's getter, so the error screen gets whatever
     * id the preference holds at that moment.
     */
    private val cameraId by featuresPreferencesStore.reconnectCameraId

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A null bundle, a missing "data" entry or a parcelable of another type all throw, so this
        // screen requires ConnectionRequestArgs.
        val bundle = arguments!!
        // The typed getParcelable overload exists from API 33 on
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", ConnectionRequestArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("data")
        }
        val args = parcelable!! as ConnectionRequestArgs
        requestId = args.requestId
        cameraType = args.cameraType
    }

    /**
     * Keeps the current polling job so that a restart or a stop can cancel it. stopTracking leaves
     * the cancelled job in place, and cancelling it again on the next start has no effect.
     */
    private var trackJob: Job? = null

    fun startTracking() {
        // Cancelling first means a second call replaces the running loop instead of adding a
        // parallel one.
        trackJob?.cancel()
        trackJob = viewModelScope.launch {
            requestId?.let { checkResult(it) }
        }
    }

    fun stopTracking() {
        trackJob?.cancel()
    }

    /**
     * Recursive: a non-final status calls checkResult again from inside runDelayed. Polling
     * therefore ends only at a final status, at a reported failure, or when trackJob is cancelled.
     */
    private suspend fun checkResult(id: String) {
        runDelayed {
            // Each pass asks the repository once for the request's status. Any status other than
            // INSTALLED, FAILED or CANCELLED falls to the else branch and starts another pass with
            // the current requestId.
            when (camerasRepository.checkCreateCameraProgress(id).status) {
                CreateCameraProgress.Status.INSTALLED -> {
                    onNavigationEvent(
                        CameraSwitchWifiScreens.Success(
                            params = CameraSwitchWifiSuccess(cameraType)
                        ).toNavigationEvent().getScreen(resourcesProvider)
                    )
                }

                // Both failure statuses build the same offline error, using the camera id from the
                // preference and the camera type from the arguments.
                CreateCameraProgress.Status.FAILED, CreateCameraProgress.Status.CANCELLED ->
                    onNavigationEvent(
                        CameraSwitchWifiScreens.Error(
                            params = SwitchWifiErrors.OfflineError(
                                CameraSwitchWifiArguments(
                                    cameraId = cameraId,
                                    ssid = "",
                                    password = "",
                                    cameraType = cameraType
                                )
                            )
                        )
                    )

                else -> requestId?.let { checkResult(it) }
            }
        }.onFailure {
            // Reached when runDelayed reports a failure for this pass, in which case the common
            // error screen for the current camera type is shown.
            onNavigationEvent(
                AddCameraInstalledNavigationEvents.CommonError(cameraType)
                    .getScreen(resourcesProvider)
            )
        }
    }
}
