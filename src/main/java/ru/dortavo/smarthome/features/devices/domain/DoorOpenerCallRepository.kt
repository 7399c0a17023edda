/*
 * Declares door-opener call control: suspend commands to open the door and to accept, reject or
 * cancel a call, each keyed by device id with an optional call id, plus a settable holder for push
 * data and a Flow of call events.
 */
package ru.dortavo.smarthome.features.devices.domain

import ru.dortavo.smarthome.features.devices.domain.model.DoorOpenerCallEvent
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData
import kotlinx.coroutines.flow.Flow

interface DoorOpenerCallRepository {

    suspend fun openDoor(deviceId: String, callId: String = "")

    suspend fun acceptIncomingCall(deviceId: String, callId: String = "")

    suspend fun rejectIncomingCall(deviceId: String, callId: String = "")

    suspend fun cancelActiveCall(deviceId: String, callId: String = "")

    var doorOpenerPushData: DoorOpenerPushData?

    val doorOpenerCallEventFlow: Flow<DoorOpenerCallEvent>
}
