/*
 * Combines door opener call events from push messages and socket events into one flow, and passes
 * call actions on to the door opener REST client. The merged flow is built once at construction.
 * Each action passes its device and call ids unchanged to landedexRest, wrapped in onIO.
 */
package ru.dortavo.smarthome.features.devices.data

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRest
import ru.dortavo.smarthome.features.devices.data.remote.DoorOpenerLandedexRest
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository
import ru.dortavo.smarthome.features.devices.domain.model.DoorOpenerCallEvent
import ru.dortavo.smarthome.features.devices.domain.model.toDoorOpenerCallEvent
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages

/**
 * The push and socket sources are plain constructor parameters, not properties, because they are
 * only needed to build the merged flow.
 */
class DoorOpenerCallRepositoryImpl @Inject constructor(
    getRemoteMessages: GetRemoteMessages,
    webSocketRepository: SocketEventRepository,
    private val deviceRest: DeviceRest,
    private val landedexRest: DoorOpenerLandedexRest
) : DoorOpenerCallRepository {

    /**
     * Stays null until another class assigns it, since this class never writes it.
     */
    override var doorOpenerPushData: DoorOpenerPushData? = null

    // Call events arrive both as push messages and as socket events
    override val doorOpenerCallEventFlow: Flow<DoorOpenerCallEvent> = merge(
        getRemoteMessages().mapNotNull { it.toDoorOpenerCallEvent() },
        webSocketRepository.events.mapNotNull { socketEvent ->
            socketEvent.toDoorOpenerCallEvent()
        }
    )

    /**
     * Nothing here catches errors, so any exception from the REST call reaches the caller.
     */
    override suspend fun acceptIncomingCall(deviceId: String, callId: String) {
        onIO { landedexRest.acceptCall(deviceId, callId) }
    }

    override suspend fun rejectIncomingCall(deviceId: String, callId: String) {
        onIO { landedexRest.rejectCall(deviceId, callId) }
    }

    /**
     * Cancelling maps to the hangup request.
     */
    override suspend fun cancelActiveCall(deviceId: String, callId: String) {
        onIO { landedexRest.hangup(deviceId, callId) }
    }

    /**
     * Opening the door needs the call id as well as the device id.
     */
    override suspend fun openDoor(deviceId: String, callId: String) {
        onIO { landedexRest.openDoor(deviceId, callId) }
    }
}
