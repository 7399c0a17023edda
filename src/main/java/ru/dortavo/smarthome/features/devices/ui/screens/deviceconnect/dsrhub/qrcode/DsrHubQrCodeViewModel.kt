/*
 * Drives a QR scanning screen. After reading its screen arguments, it checks for or requests
 * camera permission, then exposes the scanner state and the torch state as flows for the UI. Each
 * scanned code goes to the parse use case. On success it moves to one of two connection screens,
 * chosen by whether Wi-Fi credentials came in the arguments; on failure the state becomes Error
 * until the user retries. Both outcomes are sent to analytics. The navigation helpers read the
 * location and connection info stored from the arguments, so a scan only leads anywhere once those
 * arguments have been received.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode

import android.Manifest
import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsActionGroup
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.permission.PermissionResult
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarUi
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubParseQrCodeUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.DeviceConnectScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.DsrHubScreens

class DsrHubQrCodeViewModel @Inject constructor(
    private val permissionRequester: PermissionRequester,
    private val dsrHubQrCodeParser: DsrHubParseQrCodeUseCase,
    private val snackbarEventsEmitter: SnackbarEventsEmitter,
    private val analyticsEventTracker: AnalyticsEventTracker,
    resourcesProvider: ResourcesProvider,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    // region State
    private val _state = MutableStateFlow<QrCodeState?>(null)
    /**
     * Starts as null and stays null until the permission check sets Start or NeedCameraPermission.
     */
    val state: Flow<QrCodeState?> = _state

    /**
     * The torch starts off and changes only through switchTorch.
     */
    private val _torchState = MutableStateFlow(false)
    val torchState: Flow<Boolean> = _torchState
    // endregion

    private var locationId: String? = null
    private var connectionInfo: ConnectionInfo? = null
    /**
     * When this is non-null, a successful scan goes to the access point screen instead of the hub
     * connection screen.
     */
    private var wifiInfo: WifiInfo? = null

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // If the bundle or its "data" parcelable is missing, nothing is stored and no permission
        // check runs, so the state stays null.
        arguments?.let { bundle ->
            // The typed getParcelable overload exists only from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", DsrHubScreens.DsrHubQrCode.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<DsrHubScreens.DsrHubQrCode.Args>("data")
            }
        }?.let { screenArguments ->
            locationId = screenArguments.locationId
            connectionInfo = screenArguments.connectionInfo
            wifiInfo = screenArguments.wifiInfo

            // Runs only after the fields are stored, so the navigation helpers can rely on them
            // once scanning starts.
            checkPermissions()
        }
    }

    // region Handlers
    fun switchTorch() {
        _torchState.value = !_torchState.value
    }

    fun onQrRead(qrCode: String) {
        // Stop is set before parsing so the scanner halts on the first read; a failed parse then
        // replaces it with Error.
        _state.value = QrCodeState.Stop

        val parsedResult = dsrHubQrCodeParser.parse(qrCode)

        // A Result is either a success or a failure, so exactly one of the two branches below runs
        // for each scan.
        if (parsedResult.isSuccess) {
            parsedResult.getOrThrow().let { dsrHubInfo ->
                wifiInfo?.let { wifiInfo ->
                    navigateToDsrAccessPointConnectionScreen(DsrHubInfo.fromDomain(dsrHubInfo), wifiInfo)
                } ?: navigateToDsrHubConnectionScreen(dsrHubInfo.sgwId)
            }

            analyticsEventTracker.trackEvent(
                "dobUstroistva",
                "qr",
                null,
                null,
                "dobUstroistva-confirmed-qr",
                "/qr_scan",
                AnalyticsActionGroup.CONVERSIONS.type,
            )
        }

        if (parsedResult.isFailure) {
            _state.value = QrCodeState.Error

            analyticsEventTracker.trackEvent(
                "dobUstroistva",
                "qr",
                "rejected",
                null,
                "dobUstroistva-rejected-qr",
                "/qr_scan",
                AnalyticsActionGroup.CONVERSIONS.type,
            )
        }
    }

    fun onRetryClicked() {
        // Restarts scanning after an Error.
        _state.value = QrCodeState.Start
    }

    fun onCloseClicked() {
        router.back()
    }
    // endregion

    // region Helpers
    private fun checkPermissions() {
        launch {
            // The branches are checked in order, so the system permission request is made only
            // when the camera is not already allowed.
            when {
                permissionRequester.isCamera() -> {
                    _state.value = QrCodeState.Start
                }

                permissionRequester.requestPermissionResult(permission = Manifest.permission.CAMERA) == PermissionResult.GRANTED -> {
                    _state.value = QrCodeState.Start
                }

                else -> {
                    snackbarEventsEmitter.emitSnackbar(
                        snackbar = SnackbarUi(
                            message = getString(R.string.dsr_hub_need_camera_permissions),
                            action = ActionUi(getString(R.string.dsr_hub_open_settings)) { navigateToAppSettings() },
                        ),
                    )
                    // The screen is closed first, and the state is set to NeedCameraPermission
                    // afterwards.
                    router.back()
                    _state.value = QrCodeState.NeedCameraPermission
                }
            }
        }
    }

    private fun navigateToDsrAccessPointConnectionScreen(dsrHubInfo: DsrHubInfo, wifiInfo: WifiInfo) {
        router.navigateTo(
            DsrHubScreens.DsrAccessPointConnection(
                wifiInfo = wifiInfo,
                connectionInfo = connectionInfo!!,
                locationId = locationId!!,
                dsrInfo = dsrHubInfo,
            ),
        )
    }

    /**
     * The screen is replaced rather than pushed, so going back from the hub connection screen
     * skips the scanner; the access point path uses navigateTo and keeps it.
     */
    private fun navigateToDsrHubConnectionScreen(serialNumber: String) {
        router.replaceScreen(
            DsrHubScreens.DsrHubConnection(
                DsrHubScreens.DsrHubConnection.Args(
                    connectionInfo = connectionInfo!!,
                    serialNumber = serialNumber,
                    locationId = locationId!!,
                ),
            ),
        )
    }

    private fun navigateToAppSettings() {
        router.navigateTo(DeviceConnectScreens.AppDetailsSettings)
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/qr_scan")
    }
    // endregion

    sealed class QrCodeState {
        object Start : QrCodeState()
        object Stop : QrCodeState()
        object NeedCameraPermission : QrCodeState()
        object Error : QrCodeState()
    }
}
