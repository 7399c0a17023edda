/*
 * Drives a camera QR scan: once arguments arrive it checks or requests camera permission and
 * publishes a state, then turns read or cancel callbacks into a final state plus a result passed
 * back through the base view model. The state flow starts as null and nulls are filtered out, so
 * observers see nothing until the permission check settles.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode

import android.os.Bundle
import androidx.core.os.bundleOf
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.permission.PermissionResult
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.DeviceConnectScreens

class ReadQrCodeViewModel @Inject constructor(
    private val permissionRequester: PermissionRequester,
    resourcesProvider: ResourcesProvider,
    private val analyticsEventTracker: AnalyticsEventTracker
) : BaseViewModel(), ResourcesProvider by resourcesProvider {
    private val _state = MutableStateFlow<ReadQrCodeState?>(null)
    val state: Flow<ReadQrCodeState> = _state.filterNotNull()

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        checkPermissions()
    }

    /**
     * Only a running scan can toggle the torch; in any other state, or before the first state, the
     * call does nothing.
     */
    fun switchTorch() {
        (_state.value as? ReadQrCodeState.Start)?.let {
            _state.value = it.copy(isTorchOn = !it.isTorchOn)
        }
    }

    fun back() {
        router.back()
    }

    fun onQrRead(qrCode: String?) {
        _state.value = if (qrCode != null) {
            ReadQrCodeState.Success(false)
        } else {
            ReadQrCodeState.Stop(false)
        }
        // Both branches report an OK result, so a failed read passes a null id.
        setOkResult(bundleOf("id" to qrCode))
    }

    fun onQrCancel() {
        _state.value = ReadQrCodeState.Stop(false)
        // Cancelling reports result code 0 with an empty id instead of an OK result.
        setResult(0, bundleOf("id" to ""))
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/qr_scan")
    }

    private fun checkPermissions() {
        launch {
            when {
                permissionRequester.isCamera() -> _state.value = ReadQrCodeState.Start(false)
                else -> when (permissionRequester.requestPermissionResult("android.permission.CAMERA")) {
                    PermissionResult.GRANTED -> _state.value = ReadQrCodeState.Start(false)

                    // The user blocked further prompts, so the screen closes and the app's system
                    // settings page opens instead.
                    PermissionResult.NEVER_ASK_AGAIN -> {
                        router.back()
                        router.navigateTo(DeviceConnectScreens.AppDetailsSettings)
                    }

                    else -> {
                        _state.value = ReadQrCodeState.ShowNeedPermission(false)
                        router.back()
                    }
                }
            }
        }
    }
}
