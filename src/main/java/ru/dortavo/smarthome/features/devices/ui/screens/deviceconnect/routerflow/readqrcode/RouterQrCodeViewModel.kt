/*
 * Drives the router QR scanning screen. It reads its navigation arguments and makes sure the
 * camera permission is held. It then either hands each scanned code back to the caller or passes
 * it to RouterQrCodeParser. UI state sits in a nullable MutableStateFlow that observers see only
 * once it is non-null, so nothing is emitted until the permission check sets the first value.
 * connectionInfo, locationId and lastQr persist between calls: obtainArguments must run first to
 * fill the first two, and retryLastQr replays onQrRead with the stored code.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsActionGroup
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.permission.PermissionResult
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.DeviceConnectScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.RouterConnectScreens

class RouterQrCodeViewModel @Inject constructor(
    private val routerQrCodeParser: RouterQrCodeParser,
    private val permissionRequester: PermissionRequester,
    resourcesProvider: ResourcesProvider,
    private val analyticsEventTracker: AnalyticsEventTracker
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * Starts as null, so collectors of state receive nothing until checkPermissions sets Start or
     * ShowNeedPermission.
     */
    private val _state = MutableStateFlow<ReadQrCodeUi?>(null)
    val state: Flow<ReadQrCodeUi> = _state.filterNotNull()

    private var connectionInfo: ConnectionInfo? = null
    private var lastQr: String? = null
    private var locationId: String? = null

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Args are read under the key "data". The typed getParcelable overload exists only from
        // API 33 (TIRAMISU), so older versions use the deprecated untyped call. A missing bundle
        // leaves both fields null.
        val args: RouterConnectScreens.ReadQrCode.Args? = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", RouterConnectScreens.ReadQrCode.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<RouterConnectScreens.ReadQrCode.Args>("data")
            }
        }
        connectionInfo = args?.connectionInfo
        locationId = args?.locationId
        // The check runs in a launched coroutine, so the first state arrives after this method
        // returns.
        checkPermissions()
    }

    fun switchTorch() {
        val data = _state.value
        // Only Start is toggled; in any other state the call does nothing. For example, Start with
        // isTorchOn false becomes a copy with isTorchOn true.
        if (data is ReadQrCodeUi.Start) {
            _state.value = data.copy(isTorchOn = _state.value!!.isTorchOn.not())
        }
    }

    fun back() {
        router.back()
    }

    fun onQrRead(qrCode: String?) {
        // State moves to Stop before any outcome is known. The raw code is saved, even when it is
        // null, so that retryLastQr can replay it.
        _state.value = ReadQrCodeUi.Stop(false)
        lastQr = qrCode

        val conn = connectionInfo
        // Humidifier connections skip parsing entirely and return the raw code to the caller as
        // the screen result.
        if (conn != null && conn.deviceType == Device.KnownDeviceType.HUMIDIFIER_DAICHI.code) {
            navigateToConnectHumidifierScreen(qrCode)
            return
        }

        val parseResult = routerQrCodeParser.parse(qrCode)

        // Only the serial number is passed on. If connectionInfo or locationId is missing, no
        // navigation happens, but the confirmed event is still tracked.
        if (parseResult.isSuccess) {
            navigateToRouterConnectionScreen(parseResult.getOrThrow().serialNumber)
            analyticsEventTracker.trackEvent(
                eventCategory = "dobUstroistva",
                eventLabel = "",
                eventAction = null,
                buttonLocation = null,
                eventName = "dobUstroistva-confirmed-qr",
                screenName = "/qr_scan",
                actionGroup = AnalyticsActionGroup.CONVERSIONS.type
            )
        }

        if (parseResult.isFailure) {
            // Any parse failure, null input included, shows the error state and records a rejected
            // event.
            _state.value = ReadQrCodeUi.QrCodeError(false)
            analyticsEventTracker.trackEvent(
                eventCategory = "dobUstroistva",
                eventLabel = "",
                eventAction = "rejected",
                buttonLocation = null,
                eventName = "dobUstroistva-rejected-qr",
                screenName = "/qr_scan",
                actionGroup = AnalyticsActionGroup.CONVERSIONS.type
            )
        }
    }

    fun retryLastQr() {
        _state.value = ReadQrCodeUi.Stop(false)
        onQrRead(lastQr)
    }

    private fun navigateToConnectHumidifierScreen(qrCode: String?) {
        // The scanned text, possibly null, is the only entry in the result bundle.
        val result = bundleOf("" to qrCode)
        setOkResult(result)
    }

    private fun navigateToRouterConnectionScreen(serialNumber: String) {
        val conn = connectionInfo ?: return
        val location = locationId ?: return
        // replaceScreen is used instead of navigateTo, so the scanner screen is swapped for the
        // connect screen rather than kept beneath it.
        router.replaceScreen(
            RouterConnectScreens.RouterConnect(
                connectionInfo = conn,
                routerSerialNumber = serialNumber,
                locationId = location
            )
        )
    }

    private fun checkPermissions() {
        launch {
            // A camera permission that is already held goes straight to Start without prompting.
            if (permissionRequester.isCamera()) {
                _state.value = ReadQrCodeUi.Start(false)
                return@launch
            }
            when (permissionRequester.requestPermissionResult(Manifest.permission.CAMERA)) {
                PermissionResult.GRANTED -> _state.value = ReadQrCodeUi.Start(false)
                // When further prompts are blocked, this screen is closed and the
                // AppDetailsSettings screen is opened in its place.
                PermissionResult.NEVER_ASK_AGAIN -> {
                    router.back()
                    router.navigateTo(DeviceConnectScreens.AppDetailsSettings)
                }
                else -> {
                    // Any other result sets ShowNeedPermission and then leaves the screen.
                    _state.value = ReadQrCodeUi.ShowNeedPermission(false)
                    router.back()
                }
            }
        }
    }

    /**
     * Reports the screen view under the same "/qr_scan" name that the scan events use.
     */
    fun trackScreenEvent() = analyticsEventTracker.trackScreenEvent(screenName = "/qr_scan")
}
