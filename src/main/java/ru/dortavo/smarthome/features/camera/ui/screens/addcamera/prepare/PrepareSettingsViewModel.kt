/*
 * Drives the camera-preparation step of the add-camera flow. It reads the camera type, and for
 * Landedex types a request id, from the arguments. It then loads connection info for that type to
 * publish the step's content. While the screen asks it to track, it polls until the setup reaches
 * an outcome that maps to a navigation screen. MtsAi/Zentarix cameras are polled through the
 * camera-status use case; the two Landedex types use the repository's creation-progress check
 * keyed by requestId. Only one tracking job runs at a time, and obtainArguments must run before
 * startTracking because both polling paths read the lateinit cameraType.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.CreateCameraProgress
import ru.dortavo.smarthome.features.camera.domain.usecase.AddCameraUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.CheckCameraStatusUseCase
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.Content
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.toContent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.NavigationEvent
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraFlowNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraInstalledNavigationEvents
import ru.dortavo.smarthome.features.camera.utils.runDelayed
import ru.dortavo.smarthome.features.devices.domain.DeviceSubStatus
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo

class PrepareSettingsViewModel
@Inject
constructor(
    private val camerasRepository: CamerasRepository,
    private val addCameraUseCase: AddCameraUseCase,
    private val connectionInfoProvider: ConnectionInfoProvider,
    private val checkCameraStatusUseCase: CheckCameraStatusUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val ioDispatcher: CoroutineDispatcher,
    externalScreens: CameraDependencies.ExternalScreens,
) : BaseCameraConnectionViewModel(externalScreens) {

    // Set in obtainArguments; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var cameraType: CameraType
    // Stays null until the connection-info load succeeds, and is passed as is into the failure
    // screens and the lazy navigationEvents.
    private var connectionInfo: ConnectionInfo? = null
    private lateinit var requestId: String

    // Null until connection info arrives, so observers must handle an empty state; afterwards it
    // holds the stepConnecting content, or null if the info has none.
    private val _content = MutableStateFlow<Content?>(null)
    val content: Flow<Content?> = _content

    // Handle of the current polling coroutine, kept so that a new start or a stop can cancel it.
    private var trackJob: Job? = null

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Missing arguments or a missing "data" parcelable fail fast with a NullPointerException,
        // and a parcelable of another type fails with a ClassCastException.
        val bundle = arguments!!
        // From API 33 the typed getParcelable overload is used; older releases fall back to the
        // untyped one plus the cast below.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", ConnectionRequestArgs::class.java)
        } else {
            bundle.getParcelable("data")
        }
        val args = parcelable!! as ConnectionRequestArgs
        cameraType = args.cameraType
        // requestId is only assigned for the two Landedex types. The non-MtsAi/Zentarix branch of
        // startTracking reads it, so it must have been set here first.
        when (cameraType) {
            CameraType.MTS_LANDEDEX -> requestId = args.requestId!!

            CameraType.BATTERY_LANDEDEX -> requestId = args.requestId!!

            else -> Unit
        }
        // Loads connection info for the device type mapped from cameraType. On success it is
        // stored and its connecting step becomes the screen content; on failure an error is shown
        // instead.
        launchSuspendCatching(
            onSuccess = {
                connectionInfo = it
                _content.value = connectionInfo?.stepConnecting?.toContent()
            },
            onFailure = { showError(resourcesProvider) },
            action = { connectionInfoProvider.getDeviceConnectionInfo(CameraType.getDeviceType(cameraType)) },
        )
    }

    fun startTracking() {
        // Cancelling first means repeated calls never leave two polls running and navigating at
        // once.
        trackJob?.cancel()
        trackJob = viewModelScope.launch {
            if (CameraType.isMtsAiOrZentarixCamera(cameraType)) {
                runCheckMtsCameraConnectionResult()
            } else {
                checkLandedexResult(requestId)
            }
        }
    }

    // The job is cancelled but the reference is kept; the next startTracking cancels it again,
    // which has no effect, before launching a fresh one.
    fun stopTracking() {
        trackJob?.cancel()
    }

    // Polls the creation progress until it reaches a final status
    private suspend fun checkLandedexResult(requestId: String) {
        // runDelayed's result exposes exceptionOrNull; when it reports a failure, the common error
        // screen is shown after the block.
        val result = runDelayed {
            val result = camerasRepository.checkCreateCameraProgress(requestId)
            when (result.status) {
                CreateCameraProgress.Status.UPGRADING_FIRMWARE -> onNavigationEvent(
                    PrepareSettingsNavigationEvents.UpgradeFirmware(
                        requestId,
                        cameraType,
                    ).getScreen(resourcesProvider),
                )

                CreateCameraProgress.Status.INSTALLED -> {
                    // INSTALLED is expected to carry the serial number, and a null one throws
                    // here. The camera is then added under that serial, and the add outcome picks
                    // the next screen.
                    val serialNumber = result.serialNumber!!
                    val result = addCameraUseCase.addCamera(manufacturerId = serialNumber)
                    onNavigationEvent(
                        AddCameraInstalledNavigationEvents.mapFrom(
                            result = result,
                            serialNumber = serialNumber,
                            cameraType = cameraType,
                        ).getScreen(resourcesProvider),
                    )
                }

                CreateCameraProgress.Status.FAILED, CreateCameraProgress.Status.CANCELLED -> {
                    onNavigationEvent(
                        PrepareSettingsNavigationEvents.Failed(
                            cameraType,
                            connectionInfo,
                        ).getScreen(resourcesProvider),
                    )
                }

                CreateCameraProgress.Status.CAMERA_ALREADY_EXISTS -> onNavigationEvent(
                    PrepareSettingsNavigationEvents.CameraAlreadyExists(
                        result.errorDetails,
                        cameraType,
                        connectionInfo,
                    ).getScreen(resourcesProvider),
                )

                else -> {
                    // Any status not listed re-enters this method with the same id. Polling
                    // therefore continues until one of the cases above navigates or the job is
                    // cancelled.
                    checkLandedexResult(requestId)
                }
            }
        }
        if (result.exceptionOrNull() != null) {
            onNavigationEvent(
                AddCameraInstalledNavigationEvents.CommonError(cameraType).getScreen(resourcesProvider),
            )
        }
    }

    private suspend fun runCheckMtsCameraConnectionResult() {
        runCatching {
            checkMtsCameraConnectionResult()
        }.onFailure {
            // Cancellation from stopTracking or a new startTracking is rethrown, so the coroutine
            // really stops instead of showing the error screen.
            if (it is CancellationException) throw it
            onNavigationEvent(navigationEvents.error(cameraType).getScreen(resourcesProvider))
        }
    }

    // Built once on first use and captures connectionInfo at that moment; if the load had not
    // finished by then, these events keep null.
    private val navigationEvents by lazy {
        AddCameraFlowNavigationEvents.ShowQrEvents(connectionInfo)
    }

    // Polls the camera status until it leaves the connecting stage
    private suspend fun checkMtsCameraConnectionResult() {
        // The status check runs on the injected IO dispatcher; the navigation below happens back
        // on the caller's context.
        val result = withContext(ioDispatcher) {
            checkCameraStatusUseCase(cameraType)
        }
        // A null status means no answer yet, so the check repeats straight away.
        if (result == null) return checkMtsCameraConnectionResult()
        val event: NavigationEvent? = when (result.subStatus) {
            DeviceSubStatus.CONNECTING,
            DeviceSubStatus.PROVISIONING,
            -> {
                // While the camera is still connecting or provisioning, only a firmware update
                // leads to a screen; otherwise the poll repeats.
                if (result.isFirmwareUpdating) {
                    navigationEvents.upgradeFirmware(cameraType)
                } else {
                    return checkMtsCameraConnectionResult()
                }
            }

            DeviceSubStatus.ACTIVE -> {
                navigationEvents.success(cameraType, result.serialNumber)
            }

            // Fatal errors are mapped by code. Device not found, and already existing in another
            // or in the same location, each get their own screen; any other code gets the generic
            // error.
            DeviceSubStatus.FATAL_ERROR -> {
                when (result.errorCode) {
                    CheckCameraStatusUseCase.CameraStatusResult.ErrorCode.DEVICE_NOT_FOUND -> {
                        navigationEvents.errorDeviceNotFound(cameraType)
                    }

                    CheckCameraStatusUseCase.CameraStatusResult.ErrorCode.ALREADY_EXISTS_IN_OTHER_LOCATION -> {
                        navigationEvents.errorAlreadyExistsInOtherLocation(cameraType)
                    }

                    CheckCameraStatusUseCase.CameraStatusResult.ErrorCode.ALREADY_EXISTS_IN_SAME_LOCATION -> {
                        navigationEvents.errorAlreadyExistsInSameLocation(cameraType)
                    }

                    else -> {
                        navigationEvents.error(cameraType)
                    }
                }
            }

            else -> {
                // Any other sub-status yields no event, so this poll ends without navigating and
                // nothing is tracked until startTracking is called again.
                null
            }
        }
        event?.let { onNavigationEvent(it.getScreen(resourcesProvider)) }
    }
}
