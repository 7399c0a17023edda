/*
 * Drives a calibration screen. It reads a device id from the screen arguments, keeps the latest
 * device snapshot from the repository, sends a calibrate command, then waits on socket events for
 * that device's calibration status. Results reach the UI through calibrationFlow as Calibrating,
 * Success or Error. obtainArguments must run first, and the tracked device must emit, before
 * calibrate or showThermoheadScreen, because both read the lateinit device.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.socket.domain.SocketEventType
import ru.dortavo.smarthome.core.socket.domain.SocketObjectTypes
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.flatMapNotNullLatest
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceInfoUi

class CalibrationViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resourcesProvider: ResourcesProvider,
    private val socketEventRepository: SocketEventRepository,
) : BaseViewModel(),
    ResourcesProvider by resourcesProvider {

    /**
     * Starts as null, which calibrationFlow filters out, so collectors see nothing until a
     * calibration begins. Being a StateFlow, setting the same event twice in a row emits it only
     * once.
     */
    private val _calibrationFlow = MutableStateFlow<CalibrationEvent?>(null)
    val calibrationFlow: Flow<CalibrationEvent>
        get() = _calibrationFlow.filterNotNull()

    private val deviceIdState = MutableStateFlow<String?>(null)

    /**
     * Assigned only by the tracking collector in obtainArguments. Reading it before the first
     * snapshot arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var device: DeviceWithRelations
    /**
     * Holds the status mapped from the last matching socket event. The timeout handler reads it to
     * decide whether to report Error.
     */
    private var currentCalibrationStatus: CalibrationStatus = CalibrationStatus.UNKNOWN

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        if (arguments != null) {
            // API 33 and later use the typed overload. Older versions fall back to the deprecated
            // untyped getter.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("data", DeviceInfoUi::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<Parcelable>("data")
            }
            if (parcelable != null) {
                // The cast throws ClassCastException if a different Parcelable was stored under
                // "data".
                val ui = parcelable as DeviceInfoUi
                deviceIdState.value = ui.id
            }
        }

        (
            deviceIdState
                .flatMapNotNullLatest { selectedId ->
                    devicesRepository.trackDevice(selectedId)
                }
                .filterNotNull()
        ).safeCollect { updatedDevice ->
            device = updatedDevice
        }
    }

    fun calibrate() {
        launchSuspendCatching(
            { runCalibrationTimeout() },
            { showError(this@CalibrationViewModel) },
        ) {
            // The fully qualified core Property is a different type from the imported features
            // Property. The value true asks the device to calibrate.
            val property = ru.dortavo.smarthome.core.domain.Property(
                PropertyNames.CALIBRATE.key,
                true,
            )
            devicesRepository.sendPropertyCommand(device.id, device.type, property)
        }
    }

    fun goBack() {
        router.back()
    }

    fun showThermoheadScreen() {
        // When the device has no name, it falls back to the repository's default name for its
        // type.
        val deviceName = device.name ?: devicesRepository.getDefaultDeviceName(device.type)
        router.navigateTo(
            DevicesScreens.Device(
                device,
                deviceName,
                true,
            )
        )
    }

    /**
     * Publishes Calibrating, then waits at most TIMEOUT for a DEVICE STATE event for this device
     * that carries a calibration status property. Events for other devices or without that
     * property are dropped before first sees them.
     */
    private suspend fun runCalibrationTimeout() {
        _calibrationFlow.value = CalibrationEvent.Calibrating
        try {
            withTimeout(TIMEOUT) {
                // Events are collected here until a final status arrives or the timeout fires
                (
                    socketEventRepository.events
                        .filter { event ->
                            SocketObjectTypes.getByIndexOrNull(event.objectType) == SocketObjectTypes.DEVICE &&
                                    SocketEventType.getByIndexOrNull(event.eventType) == SocketEventType.STATE &&
                                    event.objectId == device.id &&
                                    event.properties.any { it.name == PropertyNames.CALIBRATION_STATUS.key }
                        }
                ).first { event ->
                    currentCalibrationStatus = CalibrationStatus.mapPropertiesToStatus(event)
                    // Returning true ends first and the wait. SUCCESS, ERROR and TIMEOUT do this.
                    // Any other status returns false, so waiting continues with the next matching
                    // event.
                    when (currentCalibrationStatus) {
                        CalibrationStatus.SUCCESS -> {
                            _calibrationFlow.value = CalibrationEvent.Success
                            true
                        }

                        CalibrationStatus.ERROR,
                        CalibrationStatus.TIMEOUT,
                            -> {
                            _calibrationFlow.value = CalibrationEvent.Error
                            true
                        }

                        else -> false
                    }
                }
            }
        } catch (_: TimeoutCancellationException) {
            // Reached only when no final status arrived in time. The device is synced first, then
            // Error is published unless the stored status is SUCCESS.
            devicesRepository.syncDevice(device.id, device.type)
            if (currentCalibrationStatus != CalibrationStatus.SUCCESS) {
                _calibrationFlow.value = CalibrationEvent.Error
            }
        }
    }

    private companion object {
        /**
         * Milliseconds, so the wait lasts 60 seconds.
         */
        const val TIMEOUT = 60_000L
    }
}
