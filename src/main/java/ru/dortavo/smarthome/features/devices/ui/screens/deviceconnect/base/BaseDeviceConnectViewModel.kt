/*
 * Drives a multi-step device connection flow. It reads the device type from the screen arguments,
 * passes it to the shared ConnectionInfoHolder and syncs it. It then tracks the visible step as an
 * index into a fixed-order list of the non-null steps of currentConnectionInfo. Subclasses move
 * between steps through changeCurrentStep and read them through getCurrentStep, which needs
 * currentConnectionInfo to be set first. It also offers a countdown flow, and it chains the room
 * and name screens when a device is placed in a location.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base

import android.app.Activity
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.navigation.route.command.StartForResult
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder
import kotlin.time.Duration

@Suppress("SimplifiableCall")
open class BaseDeviceConnectViewModel @Inject constructor(
    private val connectionInfoHolder: ConnectionInfoHolder,
    private val externalScreens: DevicesDependencies.ExternalScreens
) : BaseViewModel(), Sync<Unit> {

    protected var deviceType: Int = Device.KnownDeviceType.UNKNOWN.code
    /**
     * Index into orderedSteps of currentConnectionInfo, not a step id; it starts at the first
     * present step.
     */
    protected val currentStepIndex = MutableStateFlow(0)

    protected val connectionInfo = connectionInfoHolder.state

    /**
     * Stays null until assigned; while null, changeCurrentStep does nothing, getStepInfo returns
     * null and getCurrentStep throws IllegalStateException.
     */
    protected var currentConnectionInfo: ConnectionInfo? = null

    override fun obtainArguments(arguments: Bundle?) {
        if (arguments != null) {
            // Without arguments the type stays the UNKNOWN code; either way the holder gets its
            // type before sync runs.
            deviceType = arguments.getInt("data")
        }
        connectionInfoHolder.setDeviceType(deviceType)
        sync()
    }

    fun ConnectionInfo?.orderedSteps(): List<ConnectionStep> = this?.let {
        // Null steps are dropped, so indices depend on which steps exist: with only
        // stepInstruction and stepCongrats set, stepCongrats sits at index 1.
        listOfNotNull(
            it.stepInstruction,
            it.stepGeoEnable,
            it.stepPrepare,
            it.stepCheckDevice,
            it.stepNoSuchDevice,
            it.stepConnectivityAccess,
            it.stepBleSearch,
            it.stepWifiSearch,
            it.stepWifiConnecting,
            it.stepConnecting,
            it.stepConnect,
            it.stepError,
            it.stepCongrats,
            it.stepManualInput,
        )
    } ?: emptyList()

    fun changeCurrentStep(producer: (connectionInfo: ConnectionInfo) -> ConnectionStep?) {
        currentConnectionInfo?.let { connectionInfo ->
            val step = producer(connectionInfo)

            // A null result from producer leaves the current index unchanged.
            if (step != null) {
                currentStepIndex.value = connectionInfo.orderedSteps().indexOf(step)
            }
        }
    }

    fun getCurrentStep(): ConnectionStep {
        // Проверяем, была ли уже подгружена ConnectionInfo, затем получаем текущий шаг, затем проверяем его на null
        return currentConnectionInfo
            ?.let { it.orderedSteps()[currentStepIndex.value] }
            .run { checkNotNull(this) }
    }

    /**
     * Looks the step up by equality and returns the instance held in the current ordered list.
     */
    fun getStepInfo(step: ConnectionStep?): ConnectionStep? = step?.let { requestedStep ->
        currentConnectionInfo?.let { it.orderedSteps()[it.orderedSteps().indexOf(requestedStep)] }
    }

    fun countdownFlow(
        from: Duration,
        to: Duration,
        step: Duration
    ): Flow<Duration> = flow {
        var counted = from
        // Counts down inclusively and waits one step after each value: from 3s to 0s by 1s, it
        // emits 3s, 2s, 1s and 0s.
        while (to <= counted) {
            emit(counted)
            counted -= step
            delay(step)
        }
    }

    fun setupInLocation(
        locationId: String,
        deviceType: Int,
        deviceId: String,
        onDone: () -> Unit
    ) {
        // Both screens are built before navigation starts; the name screen opens only after the
        // room screen returns RESULT_OK.
        val locationForDeviceScreen = externalScreens.chooseDeviceRoom(deviceType, deviceId, locationId)
        val nameForDeviceScreen = externalScreens.chooseDeviceName(deviceType, deviceId, locationId, true)
        router.startForCode(
            screen = locationForDeviceScreen,
            animation = StartForResult.Animation(
                android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out
            )
        ) { result ->
            if (result == Activity.RESULT_OK) {
                router.startForCode(nameForDeviceScreen) { innerResult ->
                    if (innerResult == Activity.RESULT_OK) {
                        // Any other result on either screen ends the chain without calling onDone.
                        router.back()
                        onDone()
                    }
                }
            }
        }
    }

    override fun sync(force: Boolean): Flow<ContentState<Unit>> = connectionInfoHolder.sync(force)
}
