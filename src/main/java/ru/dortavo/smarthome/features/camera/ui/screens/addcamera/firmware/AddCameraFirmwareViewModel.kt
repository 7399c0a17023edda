/*
 * Drives the firmware-update step of adding a camera. It reads connection arguments from a Bundle,
 * loads connection info to show firmware content, then polls for the outcome and turns it into a
 * navigation screen. obtainArguments must run before startTracking, because cameraType is lateinit
 * and is set only there, while connectionInfo is filled asynchronously. Tracking takes one of two
 * paths: types accepted by isMtsAiOrZentarixCamera poll the status use case on ioDispatcher, and
 * all others poll create-camera progress by request id. At most one tracking job exists at a time,
 * since startTracking cancels the previous one.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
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
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.ConnectionRequestArgs
import ru.dortavo.smarthome.features.camera.utils.runDelayed
import ru.dortavo.smarthome.features.devices.domain.DeviceSubStatus
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

/**
 * ViewModel for the firmware step of the add camera flow
 */
class AddCameraFirmwareViewModel @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val addCameraUseCase: AddCameraUseCase,
    private val connectionInfoProvider: ConnectionInfoProvider,
    private val checkCameraStatusUseCase: CheckCameraStatusUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val ioDispatcher: CoroutineDispatcher,
    externalScreens: CameraDependencies.ExternalScreens,
) : BaseCameraConnectionViewModel(externalScreens) {

    /**
     * Stays null until connection info loads, and also stays null when that info or its
     * firmwareUpdating part is null.
     */
    private val _content: MutableStateFlow<Content?> = MutableStateFlow(null)
    val content: Flow<Content?> = _content

    /**
     * Assigned only when the Bundle carries ConnectionRequestArgs; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraType: CameraType

    /**
     * Used only by the non-MTS path; when it is null, startTracking launches a job that finishes
     * without polling or navigating.
     */
    private var landedexRequestId: String? = null

    private var connectionInfo: ConnectionInfo? = null

    /**
     * Kept so stopTracking and a repeated startTracking can cancel the running poll.
     */
    private var trackJob: Job? = null

    /**
     * connectionInfo is read once, on first access, so a value loaded after that access is not
     * seen by these events.
     */
    private val navigationEvents: AddCameraFlowNavigationEvents.ShowQrEvents by lazy {
        AddCameraFlowNavigationEvents.ShowQrEvents(connectionInfo)
    }

    /**
     * Stores the request id and camera type from the "data" parcelable, then loads connection info
     * for the matching device type.
     */
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments = arguments)
        arguments?.let {
            val connectionRequestArgs =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable(
                        "data",
                        ConnectionRequestArgs::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<ConnectionRequestArgs>("data")
                }
            // A missing parcelable leaves both fields unset rather than failing here.
            connectionRequestArgs?.let {
                landedexRequestId = connectionRequestArgs.requestId
                cameraType = connectionRequestArgs.cameraType
            }
        }
        // The first block stores the loaded info and derives the screen content from it; the
        // second shows a generic error through resourcesProvider.
        launchSuspendCatching(
            {
                connectionInfo = it
                _content.value = it?.firmwareUpdating?.toContent()
            },
            {
                showError(resourcesProvider)
            },
        ) {
            connectionInfoProvider.getDeviceConnectionInfo(
                CameraType.getDeviceType(
                    cameraType,
                ),
            )
        }
    }

    fun startTracking() {
        // Cancelling first keeps two polls from racing and navigating twice.
        trackJob?.cancel()
        trackJob = viewModelScope.launch {
            when {
                CameraType.isMtsAiOrZentarixCamera(
                    cameraType,
                ) -> {
                    runCatching { checkMtsCameraConnectionResult() }
                        .onFailure {
                            // Cancellation is rethrown so that stopTracking or clearing the scope
                            // ends the job quietly instead of opening the error screen.
                            if (it is CancellationException) throw it
                            onNavigationEvent(navigationEvents.error(cameraType).getScreen(resourcesProvider))
                        }
                }

                else -> landedexRequestId?.let {
                    checkResult(it)
                }
            }
        }
    }

    fun stopTracking() {
        trackJob?.cancel()
    }

    /**
     * Each check runs inside runDelayed. Any status not listed below calls checkResult again, so
     * polling repeats until INSTALLED, FAILED, CANCELLED or CAMERA_ALREADY_EXISTS arrives or the
     * block fails.
     */
    private suspend fun checkResult(requestId: String) {
        runDelayed {
            val progress = camerasRepository.checkCreateCameraProgress(requestId)
            when (progress.status) {
                // The serial number reported by progress is used to register the camera, and the
                // add result together with that serial picks the screen.
                CreateCameraProgress.Status.INSTALLED -> {
                    val result = addCameraUseCase.addCamera(
                        manufacturerId = progress.serialNumber,
                    )
                    onNavigationEvent(
                        screen = AddCameraInstalledNavigationEvents
                            .mapFrom(
                                result,
                                progress.serialNumber,
                                cameraType,
                            ).getScreen(resourcesProvider),
                    )
                }
                // FAILED and CANCELLED lead to the same failure screen, which carries the loaded
                // connection info.
                CreateCameraProgress.Status.FAILED,
                CreateCameraProgress.Status.CANCELLED,
                -> onNavigationEvent(
                    screen = AddCameraFirmwareEvents.Failed(cameraType, connectionInfo).getScreen(resourcesProvider),
                )

                // errorDetails from progress are passed to the screen so it can describe the
                // existing camera.
                CreateCameraProgress.Status.CAMERA_ALREADY_EXISTS -> onNavigationEvent(
                    screen = AddCameraFirmwareEvents
                        .CameraAlreadyExists(
                            progress.errorDetails,
                            cameraType,
                            connectionInfo,
                        ).getScreen(resourcesProvider),
                )
                else -> checkResult(requestId)
            }
        }.onFailure {
            // A failure of the progress check or of addCamera ends polling on a common error
            // screen.
            onNavigationEvent(
                screen = AddCameraInstalledNavigationEvents.CommonError(cameraType)
                    .getScreen(resourcesProvider),
            )
        }
    }

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    private suspend fun checkMtsCameraConnectionResult() {
        // The status request runs on ioDispatcher; the navigation work after it resumes on the
        // launching context.
        val checkCameraStatusResult = withContext(ioDispatcher) {
            checkCameraStatusUseCase(cameraType)
        }
        // A null result means no status yet, so the method calls itself again at once, with no
        // delay in this method, until a result arrives.
        if (checkCameraStatusResult == null) {
            checkMtsCameraConnectionResult()
        } else {
            // A null event means this level does not navigate, either because a nested call
            // already handled the outcome or because the sub-status is not listed.
            val navigationEvent: NavigationEvent? = when (checkCameraStatusResult.subStatus) {
                DeviceSubStatus.ACTIVE -> {
                    navigationEvents.success(cameraType, checkCameraStatusResult.serialNumber)
                }
                // PROVISIONING and CONNECTING behave the same way: while firmware is updating,
                // polling continues; otherwise the flow goes to the finalize-add screen.
                DeviceSubStatus.PROVISIONING -> {
                    if (checkCameraStatusResult.isFirmwareUpdating) {
                        checkMtsCameraConnectionResult()
                        null
                    } else {
                        navigationEvents.finalizeAdd(cameraType)
                    }
                }
                DeviceSubStatus.CONNECTING -> {
                    if (checkCameraStatusResult.isFirmwareUpdating) {
                        checkMtsCameraConnectionResult()
                        null
                    } else {
                        navigationEvents.finalizeAdd(cameraType)
                    }
                }
                // For a fatal error, known error codes get dedicated screens and any other code
                // falls back to the generic error screen.
                DeviceSubStatus.FATAL_ERROR -> {
                    when (checkCameraStatusResult.errorCode) {
                        CheckCameraStatusUseCase.CameraStatusResult.ErrorCode.DEVICE_NOT_FOUND ->
                            navigationEvents.errorDeviceNotFound(cameraType)

                        CheckCameraStatusUseCase
                            .CameraStatusResult
                            .ErrorCode
                            .ALREADY_EXISTS_IN_OTHER_LOCATION,
                        ->
                            navigationEvents.errorAlreadyExistsInOtherLocation(cameraType)

                        CheckCameraStatusUseCase
                            .CameraStatusResult
                            .ErrorCode
                            .ALREADY_EXISTS_IN_SAME_LOCATION,
                        ->
                            navigationEvents.errorAlreadyExistsInSameLocation(cameraType)

                        else -> navigationEvents.error(cameraType)
                    }
                }
                else -> null
            }
            // Navigation happens only once, at the level that produced an event, so nested
            // recursive calls do not trigger duplicate screens.
            if (navigationEvent != null) {
                onNavigationEvent(screen = navigationEvent.getScreen(resourcesProvider))
            }
        }
    }
}
