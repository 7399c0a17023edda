/*
 * Decides whether a camera must be woken before use, wakes it if so, and reports progress through
 * powerCheckState. checkBatteryCameraPowerState skips camera types that need no check, reads the
 * current power state, and calls wakeUpCamera only for SLEEPING or GOING_TO_SLEEP.
 * BATTERY_LANDEDEX cameras are woken through the cameras repository and polled every two seconds.
 * Other types get a WAKE_UP property command, and their sleep state is re-read on each device
 * state update. Both paths end in Succeed or Failed within the POLLING_TIME budget.
 */
package ru.dortavo.smarthome.features.camera.domain.live

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString

import timber.log.Timber

class BatteryCameraWakeUpUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository
) {
    /**
     * Observers see NotChecked until the first call, then either NoCheckNeeded, or Checking
     * followed by Succeed or Failed.
     */
    sealed class CameraPowerCheckState {
        data object NotChecked : CameraPowerCheckState()
        data object Checking : CameraPowerCheckState()
        data object Failed : CameraPowerCheckState()
        data object Succeed : CameraPowerCheckState()
        data object NoCheckNeeded : CameraPowerCheckState()
    }

    private val _powerCheckState =
        MutableStateFlow<CameraPowerCheckState>(CameraPowerCheckState.NotChecked)
    /**
     * Read-only view of _powerCheckState, which only this class writes.
     */
    val powerCheckState: StateFlow<CameraPowerCheckState> = _powerCheckState

    /**
     * A null cameraType or one of the three listed types ends at NoCheckNeeded without any
     * repository call. Every other type requires a non-null cameraId, because the !! below throws
     * NullPointerException on null.
     */
    suspend fun checkBatteryCameraPowerState(
        cameraId: Int?,
        deviceId: String?,
        cameraType: CameraType?
    ) {
        if (cameraType == null || cameraType in arrayOf(
                CameraType.MTS_LANDEDEX,
                CameraType.MTS_BACKEND_AI,
                CameraType.PTZ_BACKEND_AI
            )
        ) {
            Timber.d("BatteryCameraWakeUpUseCase: cameraType == $cameraType PowerCheckState - NoCheckNeeded")
            _powerCheckState.value = CameraPowerCheckState.NoCheckNeeded
            return
        }

        // with makes the fetched PowerState the receiver. A null state is neither SLEEPING nor
        // GOING_TO_SLEEP, so an unknown state also ends at NoCheckNeeded rather than triggering a
        // wake-up.
        with(getCameraPowerState(
            cameraId = cameraId!!,
            deviceId = deviceId,
            cameraType = cameraType
        )) {
            if (this != PowerState.SLEEPING && this != PowerState.GOING_TO_SLEEP) {
                Timber.d("BatteryCameraWakeUpUseCase: PowerState == $this - NoCheckNeeded")
                _powerCheckState.value = CameraPowerCheckState.NoCheckNeeded
                return
            }

            wakeUpCamera(
                powerState = this,
                cameraId = cameraId,
                deviceId = deviceId,
                cameraType = cameraType,
            )
        }
    }

    /**
     * Polling time of the current polling run. It is reset before each run and startPolling adds
     * to it, so every polling run gets its own POLLING_TIME budget.
     */
    private var timeElapsed = 0L

    /**
     * Sets Checking first, so observers see progress before any command is sent. The final state
     * is set by this method on the command path, or by startPolling on the BATTERY_LANDEDEX path.
     */
    private suspend fun wakeUpCamera(
        powerState: PowerState?,
        cameraId: Int,
        deviceId: String?,
        cameraType: CameraType,
    ) {
        Timber.d("BatteryCameraWakeUpUseCase: PowerState == $powerState - Checking")

        _powerCheckState.value = CameraPowerCheckState.Checking

        // BATTERY_LANDEDEX is woken through the cameras repository and polled. Other types get a
        // WAKE_UP property command and are observed instead.
        if (cameraType != CameraType.BATTERY_LANDEDEX) {
            // getCameraPowerState has already required deviceId on this path, so this cannot fail
            // here. It smart-casts deviceId to String for the calls below.
            requireNotNull(deviceId)
            devicesRepository.sendPropertyCommand(
                deviceId = deviceId,
                deviceType = CameraType.getDeviceType(cameraType),
                property = Property(PropertyNames.WAKE_UP.key, true)
            )

            // Re-read the device sleep state on every device state update
            val awake = withTimeoutOrNull(POLLING_TIME) {
                devicesRepository.deviceStateObservable.first {
                    // Observation stops at the first update that reads AWAKE, or after POLLING_TIME.
                    val device = devicesRepository.getDevice(deviceId)
                    val sleepState = device?.properties?.getString(PropertyNames.SLEEP_STATE.key)
                    PowerState.fromString(sleepState) == PowerState.AWAKE
                }
                // The block returns true only when first finds an AWAKE update. A timeout yields
                // null, which the elvis operator turns into false.
                true
            } ?: false
            if (awake) {
                Timber.d("BatteryCameraWakeUpUseCase: PowerCheckState == AWAKE - Succeed")
                _powerCheckState.value = CameraPowerCheckState.Succeed
            } else {
                Timber.d("BatteryCameraWakeUpUseCase: PowerCheckState == OFFLINE - Failed")
                _powerCheckState.value = CameraPowerCheckState.Failed
            }
        } else {
            camerasRepository.wakeUpCamera(cameraId)
            timeElapsed = 0L
            startPolling(cameraId)
        }
    }

    /**
     * For BATTERY_LANDEDEX the cameras repository reports the state directly. Other types read the
     * SLEEP_STATE string from the stored device, and a missing device or property passes null to
     * PowerState.fromString.
     */
    private suspend fun getCameraPowerState(
        cameraId: Int,
        deviceId: String?,
        cameraType: CameraType
    ): PowerState? {
        val powerState: PowerState?
        if (cameraType == CameraType.BATTERY_LANDEDEX) {
            powerState = camerasRepository.getBatteryCameraPowerState(cameraId = cameraId)
        } else {
            // Non-Landedex cameras need a deviceId; without one this throws
            // IllegalArgumentException before any wake-up is sent.
            requireNotNull(deviceId)
            val deviceWithState = devicesRepository.getDevice(deviceId)
            powerState =
                PowerState.fromString(deviceWithState?.properties?.getString(PropertyNames.SLEEP_STATE.key))
        }
        return powerState
    }

    /**
     * Polls by recursion: each call waits POLLING_INTERVAL, adds it to timeElapsed, and queries
     * the camera again. With 2000 ms and 30000 ms, at most 15 queries run; after the fifteenth
     * non-AWAKE answer timeElapsed is 30000, so the next call sets Failed.
     */
    private suspend fun startPolling(cameraId: Int) {
        // The budget check comes before the delay, so no query runs once the budget is used up.
        if (timeElapsed >= POLLING_TIME) {
            Timber.d("BatteryCameraWakeUpUseCase: PowerCheckState == OFFLINE - Failed")
            _powerCheckState.value = CameraPowerCheckState.Failed
            return
        }
        delay(POLLING_INTERVAL)
        timeElapsed += POLLING_INTERVAL
        val powerStateResponse = camerasRepository.getBatteryCameraPowerState(cameraId = cameraId)
        if (powerStateResponse != PowerState.AWAKE) {
            Timber.d("BatteryCameraWakeUpUseCase: PowerState == $powerStateResponse - Checking")
            _powerCheckState.value = CameraPowerCheckState.Checking
            startPolling(cameraId)
        } else {
            Timber.d("BatteryCameraWakeUpUseCase: PowerCheckState == AWAKE - Succeed")
            _powerCheckState.value = CameraPowerCheckState.Succeed
        }
    }

    private companion object {
        /**
         * Wait in milliseconds before each power-state query in startPolling.
         */
        const val POLLING_INTERVAL = 2000L

        // Максимальное время работы поллинга
        const val POLLING_TIME = 30000L
    }
}
