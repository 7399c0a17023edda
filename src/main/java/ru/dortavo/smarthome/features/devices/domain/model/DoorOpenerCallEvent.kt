/*
 * Sealed set of door-opener call events tied to a device id; only an incoming call also carries a
 * location id.
 */
package ru.dortavo.smarthome.features.devices.domain.model

sealed class DoorOpenerCallEvent {

    data class IncomingCall(val deviceId: String, val locationId: String) : DoorOpenerCallEvent()

    data class CallHangup(val deviceId: String) : DoorOpenerCallEvent()

    data class CallRejected(val deviceId: String) : DoorOpenerCallEvent()
}
