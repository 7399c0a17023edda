/*
 * Maps each door opener event kind to the string key that stands for it.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

internal enum class LandeDexDoorOpenerEventType(val key: String) {
    CALL_ACCEPTED("CallAccepted"),
    CALL_REJECTED("CallRejected"),
    MISSING_CALL("MissingCall"),
    DOOR_OPENED("DoorOpened"),
    LOW_BATTERY("LowBattery")
}
