/*
 * Drives the QR step of adding a camera: once arguments arrive it loads the camera type's
 * connection info into content, then overrides the hooks of AbstractCameraShowQrViewModel to build
 * the QR string and watch for the camera coming online. Landedex types create the camera in
 * preGenerateQr and store landedexQrData, which getQrString, finalize and Landedex progress
 * tracking then read, so that step must succeed first. Other types ask createCameraMtsBeUseCase
 * for a response and format it with the Wi-Fi credentials. Tracking ends in a NavigationEvent
 * chosen from the status or progress.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr

import android.os.Bundle
import java.util.TimeZone
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.CreateCameraProgress
import ru.dortavo.smarthome.features.camera.domain.usecase.AddCameraUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.CheckCameraStatusUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.CheckCameraStatusUseCase.CameraStatusResult.ErrorCode.ALREADY_EXISTS_IN_OTHER_LOCATION
import ru.dortavo.smarthome.features.camera.domain.usecase.CheckCameraStatusUseCase.CameraStatusResult.ErrorCode.ALREADY_EXISTS_IN_SAME_LOCATION
import ru.dortavo.smarthome.features.camera.domain.usecase.CheckCameraStatusUseCase.CameraStatusResult.ErrorCode.DEVICE_NOT_FOUND
import ru.dortavo.smarthome.features.camera.domain.usecase.CreateCameraMtsBeUseCase
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.Content
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.toContent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.NavigationEvent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.AbstractCameraShowQrViewModel
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraFlowNavigationEvents
import ru.dortavo.smarthome.features.devices.domain.DeviceSubStatus
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.terrakok.cicerone.android.support.SupportAppScreen

class AddCameraShowQrViewModel @Inject constructor(
    resources: ResourcesProvider,
    private val camerasRepository: CamerasRepository,
    private val addCameraUseCase: AddCameraUseCase,
    private val connectionInfoProvider: ConnectionInfoProvider,
    private val createCameraMtsBeUseCase: CreateCameraMtsBeUseCase,
    private val checkCameraStatusUseCase: CheckCameraStatusUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val ioDispatcher: CoroutineDispatcher,
    externalScreens: CameraDependencies.ExternalScreens
) : AbstractCameraShowQrViewModel(
    repository = camerasRepository,
    resources = resources,
    externalScreens = externalScreens
) {

    /**
     * Holds null until loadContent succeeds, and stays null when the connection info or its
     * stepCheckDevice is null.
     */
    private val _content = MutableStateFlow<Content?>(null)
    val content: Flow<Content?> = _content
    /**
     * Written only by loadContent's success branch and read when navigationEvents is first
     * created.
     */
    private var connectionInfo: ConnectionInfo? = null

    /**
     * Lazy, so the events capture connectionInfo as it is on first access; touching
     * navigationEvents before loadContent succeeds fixes it to null for the rest of this view
     * model's life.
     */
    override val navigationEvents by lazy { AddCameraFlowNavigationEvents.ShowQrEvents(connectionInfo) }

    override fun obtainArguments(arguments: Bundle?) {
        // The base handling runs before loadContent, which reads args.cameraType.
        super.obtainArguments(arguments)
        loadContent()
    }

    /**
     * On failure content keeps its last value and any running trackJob is cancelled; on success
     * both the stored connection info and the content are replaced.
     */
    private fun loadContent() = launchSuspendCatching(
        action = {
            val deviceType = CameraType.getDeviceType(args.cameraType)
            connectionInfoProvider.getDeviceConnectionInfo(deviceType)
        },
        onSuccess = { connectionInfo ->
            this.connectionInfo = connectionInfo
            val step = connectionInfo?.stepCheckDevice
            _content.value = step?.toContent()
        },
        onFailure = { trackJob?.cancel() }
    )

    override suspend fun preGenerateQr() {
        // Only Landedex types create the camera before the QR is shown. Other types request
        // their data inside getQrString.
        if (args.cameraType == CameraType.MTS_LANDEDEX || args.cameraType == CameraType.BATTERY_LANDEDEX) {
            // A failed createCamera leaves landedexQrData unset and opens the error screen, while
            // a CancellationException is rethrown so coroutine cancellation still propagates.
            runCatching {
                val data = camerasRepository.createCamera(
                    ssid = args.ssid,
                    password = args.password,
                    timeZone = TimeZone.getDefault().id
                )
                landedexQrData = data
            }.onFailure { e ->
                if (e is CancellationException) throw e
                navigationEvents.error(args.cameraType).navigate(resourcesProvider)
            }
        }
    }

    override suspend fun getQrString(): String {
        // Lists every CameraType branch with no else, so a new enum value will not compile until
        // it is handled here.
        return when (args.cameraType) {
            CameraType.MTS_LANDEDEX, CameraType.BATTERY_LANDEDEX -> {
                // Throws NullPointerException if preGenerateQr did not store data, for example
                // after createCamera failed.
                landedexQrData?.installationData
                    ?: throw NullPointerException(
                        "${this::class.simpleName}.landedexQrData must not be null for landedex camera types"
                    )
            }

            CameraType.MTS_BACKEND_AI,
            CameraType.BATTERY_BACKEND_AI,
            CameraType.PTZ_BACKEND_AI,
            -> getMtsCameraQrString()

            CameraType.LEG_ZENTARIX -> getZentarixQrString()
        }
    }

    /**
     * Branches on isMtsAiOrZentarixCamera, which picks between the status-polling path and the
     * stored Landedex QR data.
     */
    override suspend fun onStartTracking() {
        // The else branch covers the Landedex types, which track progress through the stored QR
        // data.
        if (CameraType.isMtsAiOrZentarixCamera(args.cameraType)) {
            runCheckMtsCameraConnectionResult()
        } else {
            checkLandedexConnectionByQrData()
        }
    }

    /**
     * Only valid for Landedex types: without landedexQrData it throws instead of building a
     * screen.
     */
    override fun finalize(): SupportAppScreen = navigationEvents.finalizeLandedexAdd(
        requestId = landedexQrData?.requestId ?: throw NullPointerException(
            "${this::class.simpleName}.landedexQrData must not be null for landedex camera types"
        ),
        cameraType = args.cameraType
    )

    private suspend fun runCheckMtsCameraConnectionResult() {
        // As in preGenerateQr, any failure other than cancellation ends on the generic error
        // screen for this camera type.
        runCatching {
            checkMtsCameraConnectionResult()
        }.onFailure { e ->
            if (e is CancellationException) throw e
            navigationEvents.error(args.cameraType).navigate(resourcesProvider)
        }
    }

    /**
     * The result is fetched on ioDispatcher. Each null result makes this method call itself again
     * at once, so it keeps asking until the use case returns a status.
     */
    private suspend fun checkMtsCameraConnectionResult() {
        // No status yet: check again
        val result = withContext(ioDispatcher) {
            checkCameraStatusUseCase.invoke(args.cameraType)
        } ?: return checkMtsCameraConnectionResult()

        // For example CONNECTING with isFirmwareUpdating true gives upgradeFirmware, PROVISIONING
        // without it gives finalizeAdd, and ACTIVE gives success with the serial number. Any other
        // sub-status maps to null.
        val navigationEvent: NavigationEvent? = when (result.subStatus) {
            DeviceSubStatus.CONNECTING,
            DeviceSubStatus.PROVISIONING,
            -> {
                if (result.isFirmwareUpdating) {
                    navigationEvents.upgradeFirmware(args.cameraType)
                } else {
                    navigationEvents.finalizeAdd(args.cameraType)
                }
            }

            DeviceSubStatus.ACTIVE -> navigationEvents.success(args.cameraType, result.serialNumber)

            // FATAL_ERROR picks a specific screen for the three known error codes and the generic
            // error screen for any other code, including null.
            DeviceSubStatus.FATAL_ERROR -> {
                when (result.errorCode) {
                    DEVICE_NOT_FOUND -> navigationEvents.errorDeviceNotFound(args.cameraType)
                    ALREADY_EXISTS_IN_OTHER_LOCATION -> {
                        navigationEvents.errorAlreadyExistsInOtherLocation(args.cameraType)
                    }

                    ALREADY_EXISTS_IN_SAME_LOCATION -> {
                        navigationEvents.errorAlreadyExistsInSameLocation(args.cameraType)
                    }

                    else -> navigationEvents.error(args.cameraType)
                }
            }

            else -> null
        }
        // A null event ends the check without navigating and without asking for the status again.
        navigationEvent ?: return
        navigationEvent.navigate(resourcesProvider)
    }

    /**
     * Handles three Landedex progress states itself and passes every other state to the base
     * implementation.
     */
    override suspend fun checkLandedexConnectionResult(progress: CreateCameraProgress, requestId: String) {
        val navigationEvent = when (progress.status) {
            CreateCameraProgress.Status.UPGRADING_FIRMWARE -> {
                navigationEvents.upgradeLandedexFirmware(requestId, cameraType)
            }

            CreateCameraProgress.Status.INSTALLED -> {
                // The camera is added through addCameraUseCase before navigating. A null
                // serialNumber makes checkNotNull throw IllegalStateException here.
                navigationEvents.installed(
                    result = addCameraUseCase.addCamera(checkNotNull(progress.serialNumber)),
                    serialNumber = progress.serialNumber,
                    cameraType = cameraType
                )
            }

            CreateCameraProgress.Status.CAMERA_ALREADY_EXISTS -> {
                navigationEvents.cameraAlreadyAdded(details = progress.errorDetails, cameraType = cameraType)
            }

            else -> null
        }
        // The return stops the base implementation from also handling a progress state that
        // already navigated.
        navigationEvent?.let { it.navigate(resources = resourcesProvider); return }
        super.checkLandedexConnectionResult(progress, requestId)
    }

    /**
     * Same use-case call as getZentarixQrString; the two differ only in the format chosen by
     * isZentarix.
     */
    private suspend fun getMtsCameraQrString(): String {
        val deviceType = CameraType.getDeviceType(args.cameraType)
        val response = createCameraMtsBeUseCase.invoke(deviceType)
        return generateQrString(
            isZentarix = false,
            response = response,
            ssid = args.ssid,
            password = args.password
        )
    }

    private suspend fun getZentarixQrString(): String {
        val deviceType = CameraType.getDeviceType(args.cameraType)
        val response = createCameraMtsBeUseCase.invoke(deviceType)
        return generateQrString(
            isZentarix = true,
            response = response,
            ssid = args.ssid,
            password = args.password
        )
    }

    /**
     * For Zentarix, the response is a template and its placeholders are replaced: "x{wifi_ssid}y"
     * with ssid "home" gives "xhomey". For other types it is a header line plus values: response
     * "R", ssid "home" and password "pw" give "a;b;c;d\nR;1;home;pw". SSID and password are
     * inserted as they are, including any ';' or newline.
     */
    private fun generateQrString(isZentarix: Boolean, response: String, ssid: String, password: String): String {
        // Zentarix placeholders are replaced in order, SSID first, so an SSID that itself contains
        // {wifi_password} also gets the password put into it.
        return if (isZentarix) {
            response.replace(PARAM_SSID, ssid).replace(PARAM_PASS, password)
        } else {
            "a;b;c;d\n$response;1;$ssid;$password"
        }
    }

    companion object {
        /**
         * Placeholder tokens searched for in the Zentarix response template.
         */
        private const val PARAM_SSID = "{wifi_ssid}"
        private const val PARAM_PASS = "{wifi_password}"
    }
}
