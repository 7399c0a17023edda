/*
 * Drives a sensor device screen. obtainArguments reads a device id from the arguments bundle, then
 * either starts tracking or forces an error state. Tracking collects the repository's device flow,
 * caches the latest device, and maps it to UI state. If the device is unavailable or offline, it
 * opens a modal before the state is published through asContentState into _deviceInfo. One
 * isDialogShown flag, cleared by each modal's onDismiss, stops the two modals from stacking.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure

import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.content.onError
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineModal
import timber.log.Timber

class TemperatureHumidityPressureViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resources: ResourcesProvider,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel(), ResourcesProvider by resources {

    /**
     * Latest device emitted by the flow, null until the first emission. showDeviceUnavailable
     * reads its room name, so that can be null too.
     */
    private var device: DeviceWithRelations? = null
    /**
     * Guard shared by both modals. It is set before navigating and reset only by the modals'
     * onDismiss callbacks.
     */
    private var isDialogShown: Boolean = false

    private val _deviceInfo =
        MutableStateFlow<ContentState<TemperatureHumidityPressureDeviceUi>?>(null)
    /**
     * Drops the initial null, so collectors see a state only once tracking or forceErrorState has
     * produced one.
     */
    val deviceInfo: Flow<ContentState<TemperatureHumidityPressureDeviceUi>>
        get() = _deviceInfo.filterNotNull()

    private fun trackDevice(deviceId: String) {
        viewModelScope.launch {
            devicesRepository.trackDevice(deviceId)
                .filterNotNull()
                .onEach { device = it }
                .map { it.toTemperatureHumidityPressureUi(resources) }
                .onEach {
                    // Unavailable is checked first, so a device that is both unavailable and
                    // offline shows only the unavailable modal. Every matching emission tries
                    // again, but the flag suppresses repeats while a modal is open.
                    when {
                        it.isUnavailable -> showDeviceUnavailable()
                        !it.isOnline -> showDeviceOfflineModal()
                        else -> Unit
                    }
                }
                .asContentState(viewModelScope)
                .onError { Timber.e(it) }
                .collect(_deviceInfo)
        }
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A null bundle and a missing "id" key both yield null, which ends in the error state
        // instead of tracking.
        when (val deviceId: String? = arguments?.getString("id")) {
            null -> forceErrorState(NullPointerException())
            else -> trackDevice(deviceId)
        }
    }

    fun showDeviceOfflineModal() {
        if (isDialogShown) return
        isDialogShown = true
        router.navigateTo(DeviceOfflineModal.deviceOffline(resources, onDismiss = { isDialogShown = false }))
    }

    fun showDeviceUnavailable() {
        if (isDialogShown) return
        isDialogShown = true
        router.navigateTo(
            DeviceOfflineModal.tsudOffline(
                resources = resources,
                roomName = device?.roomName,
                onHelpClicked = { router.navigateTo(externalScreens.helpScreen()) },
                onDismiss = { isDialogShown = false }
            )
        )
    }

    private fun forceErrorState(error: Throwable) {
        // Set directly rather than through the flow, giving the screen an error with null content.
        _deviceInfo.value = ContentState(error = error, content = null)
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent(
            "/ustroistva/datchik_temperatury_i_vlazhnosti"
        )
    }
}
