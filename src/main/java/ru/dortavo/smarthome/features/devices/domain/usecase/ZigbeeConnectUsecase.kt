/*
 * Runs Zigbee pairing through a gateway and reports progress as ZigbeeConnectEvent values. start()
 * asks the gateway to begin pairing, then watches socket events for a permit-joining or
 * device-added signal; if none comes, it falls back to the gateway's synced JOINING property, and
 * every outcome is pushed through a shared flow. continueConnection() then waits for the added
 * device and, on failure, compares the current location's device list with an earlier one. Work
 * from start runs in a class-owned scope whose children are cancelled once a result is emitted,
 * and cancellation of the pairing coroutine stops pairing on the gateway.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.socket.domain.SocketEventType
import ru.dortavo.smarthome.core.socket.domain.SocketObjectTypes
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.toBooleanOrNull
import ru.dortavo.smarthome.core.utils.lang.toIntOrNull
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.model.GatewayJoining
import ru.dortavo.smarthome.features.devices.domain.model.ZigbeeConnectEvent
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class ZigbeeConnectUsecase @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val locationsRepository: LocationsRepository,
    private val socketEventRepository: SocketEventRepository,
    private val featureToggle: FeatureToggle
) {

    /**
     * Shared by every call to start(); with no replay, an emission reaches only collectors already
     * subscribed.
     */
    private val eventsFlow = MutableSharedFlow<ZigbeeConnectEvent>()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and cancel() clears only
     * children, so later start() calls can still launch here.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Suppress("LongMethod")
    fun start(
        gatewayId: String,
        deviceType: Int
    ): Flow<ZigbeeConnectEvent> = eventsFlow.onSubscription {
        // Launched when a collector subscribes, so Starting is not emitted before anyone listens;
        // each new subscriber launches another attempt. distinctUntilChanged drops an event equal
        // to the one just before it.
        scope.launchSuspendCatching(
            action = {
                try {
                    eventsFlow.emit(ZigbeeConnectEvent.Starting)
                    devicesRepository.startZigbeePairing(Device.KnownDeviceType.TSUD.code, gatewayId)
                    // Waits 3 s after the pairing request before socket events are watched.
                    delay(3000)
                    waitTsudPairing(gatewayId, deviceType)
                } catch (e: CancellationException) {
                    // The coroutine is already cancelled here, so the stop request needs
                    // NonCancellable to run; rethrowing keeps the cancellation going.
                    withContext(NonCancellable) {
                        devicesRepository.stopZigbeePairing(Device.KnownDeviceType.TSUD.code, gatewayId)
                    }
                    throw e
                }
            },
            onFailure = {
                eventsFlow.emit(ZigbeeConnectEvent.Error)
                cancel()
            },
        )
    }
        .distinctUntilChanged()

    @Suppress("LongMethod")
    fun continueConnection(
        gatewayId: String,
        timeoutMs: Long,
        devicesIds: List<String>,
        deviceType: Int
    ) = flow {
        // Emits Paired first, then waits up to timeoutMs for an ADDED event that carries a type
        // id.
        emit(ZigbeeConnectEvent.Paired(timeoutMs, deviceType))
        // withTimeout throws on expiry, and the catch below turns that into the location fallback
        // instead of failing the flow.
        val event = withTimeout(timeoutMs) {
            socketEventRepository.events.first {
                validObjectTypes.contains(SocketObjectTypes.getByIndexOrNull(it.objectType)) &&
                    SocketEventType.getByIndexOrNull(it.eventType) == SocketEventType.ADDED &&
                    it.getIntProperty(PropertyNames.TYPE_ID.key) != null
            }
        }
        emit(ZigbeeConnectEvent.Success(event.getIntProperty(PropertyNames.TYPE_ID.key) ?: 10000, event.objectId))
    }
        .catch {
            // Fall back to looking for a device that appeared in the current location
            val location = locationsRepository.syncLocation(locationsRepository.currentLocationId ?: "")
            val newDevicesIds = location?.devices?.map { it.id }
            // List equality checks order too: with devicesIds [a, b], a result [a, b, c] yields c,
            // while [b, a] differs but has no new id, so Error follows. A null location gives null
            // ids and ends in Error.
            if (newDevicesIds == devicesIds) {
                emit(ZigbeeConnectEvent.Error)
            } else {
                val id = newDevicesIds?.firstOrNull { it !in devicesIds }
                val device = id?.let { devicesRepository.getDevice(it) }
                if (device != null) {
                    emit(ZigbeeConnectEvent.Success(device.type, device.id))
                } else {
                    emit(ZigbeeConnectEvent.Error)
                }
            }
        }
        .onCompletion {
            // Only cancellation by the collector stops pairing; timeouts and errors are handled by
            // catch and complete normally.
            if (it is CancellationException) {
                devicesRepository.stopZigbeePairing(Device.KnownDeviceType.TSUD.code, gatewayId)
            }
        }

    private suspend fun waitTsudPairing(gatewayId: String, deviceType: Int) {
        // With this toggle on, Paired is reported with the default timeout without waiting for the
        // gateway.
        if (featureToggle.isEnabled(FeatureToggleType.IGNORE_PERMIT_JOIN)) {
            eventsFlow.emit(ZigbeeConnectEvent.Paired(PAIRING_DEFAULT_TIMEOUT, deviceType))
            cancel()
            return
        }
        // Waits up to 7 s for a permit-joining or an ADDED event from one of validObjectTypes.
        val event = withTimeoutOrNull(START_PAIRING_TIMEOUT) {
            socketEventRepository.events.first {
                validObjectTypes.contains(SocketObjectTypes.getByIndexOrNull(it.objectType)) &&
                    (SocketEventType.getByIndexOrNull(it.eventType) ==
                    SocketEventType.PERMIT_JOINING || SocketEventType.getByIndexOrNull(it.eventType) ==
                    SocketEventType.ADDED)
            }
        }
        if (event != null) {
            if (SocketEventType.getByIndexOrNull(event.eventType) == SocketEventType.PERMIT_JOINING) {
                val eventDeviceType = event.deviceType ?: event.getIntProperty(PropertyNames.TYPE_ID.key)
                    ?: deviceType
                // Without a type from the event, the requested device type is used.
                if (eventDeviceType != null) {
                    eventsFlow.emit(
                        ZigbeeConnectEvent.Paired(event.toPermitJoining().timeoutMs, eventDeviceType)
                    )
                }
                cancel()
                return
            } else {
                // ADDED means a device already joined, so pairing is stopped explicitly below;
                // cancel() alone would not reach the stop in start(), since this path returns
                // without throwing.
                eventsFlow.emit(
                    ZigbeeConnectEvent.Success(
                        event.getIntProperty(PropertyNames.TYPE_ID.key) ?: 10000,
                        event.objectId
                    )
                )
                devicesRepository.stopZigbeePairing(Device.KnownDeviceType.TSUD.code, gatewayId)
                cancel()
                return
            }
        }
        // No matching event within the window: the gateway is synced and its JOINING property
        // decides. Example: JOINING "true" gives Paired(120000, TYPE_ID or the requested type);
        // anything else gives Error.
        val device = devicesRepository.syncDevice(gatewayId, Device.KnownDeviceType.TSUD.code)
        // Properties with a repeated name keep the last value.
        val properties = device?.properties.orEmpty().associate {
            it.name to it.value
        }
        val isJoining = properties[PropertyNames.JOINING.key].toBooleanOrNull()
        if (isJoining == true) {
            eventsFlow.emit(
                ZigbeeConnectEvent.Paired(
                    PAIRING_DEFAULT_TIMEOUT,
                    properties[PropertyNames.TYPE_ID.key].toIntOrNull() ?: deviceType
                )
            )
        } else {
            eventsFlow.emit(ZigbeeConnectEvent.Error)
        }
        cancel()
    }

    /**
     * Uses PAIRING_DEFAULT_TIMEOUT when the event has no TIMEOUT property.
     */
    private fun SocketEvent.toPermitJoining(): GatewayJoining.Permit = GatewayJoining.Permit(
        objectId,
        getIntProperty(PropertyNames.TIMEOUT.key)?.toLong() ?: PAIRING_DEFAULT_TIMEOUT
    )

    /**
     * Cancels every coroutine in the scope, including the caller and attempts from other start()
     * calls, while the scope itself stays active.
     */
    private fun cancel() {
        scope.coroutineContext.cancelChildren()
    }

    private companion object {
        /**
         * Milliseconds; used when neither the event nor the toggle path supplies a timeout.
         */
        private const val PAIRING_DEFAULT_TIMEOUT = 120_000L

        /**
         * Milliseconds waited for a permit-joining or ADDED event after the initial 3 s delay.
         */
        private const val START_PAIRING_TIMEOUT = 7000L

        /**
         * Socket events whose object type is outside this list are ignored by both waits.
         */
        private val validObjectTypes = listOf(
            SocketObjectTypes.GATEWAY,
            SocketObjectTypes.DEVICE,
            SocketObjectTypes.CAMERA,
            SocketObjectTypes.EMERGENCY_SCRIPT
        )
    }
}
