/*
 * Reads security values out of a script's name/value property list and resolves the script's
 * stored device and room ids against the device and room lists passed in. Every accessor goes
 * through getProperty, so the first property with a matching name wins.
 */
@file:JvmName("SecurityPropertiesKt")

package ru.dortavo.smarthome.features.security.model

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.scripts.domain.model.Script

const val ALARM_PROPERTY_NAME = "alarm"
const val DEVICE_ID_PROPERTY_NAME = "device_id"
const val ROOM_ID_PROPERTY_NAME = "room_id"
const val ALARM_TRIGGERED_EVENT_ID_PROPERTY_NAME = "alarm_triggered_event_id"
const val ALARM_TRIGGERED_TIME_PROPERTY_NAME = "alarm_triggered_timestamp"
const val ALARM_DISARMED_TIME_PROPERTY_NAME = "alarm_disarmed_timestamp"
const val IS_ACTIVE_CHANGED_TIME_PROPERTY_NAME = "is_active_changed_timestamp"
const val IS_ACTIVE_PROPERTY_NAME = "is_active"

/**
 * Null only when no property is named alarm or its value is null; otherwise String.toBoolean
 * yields true just for a case-insensitive "true", so any other text reads as false.
 */
val Script.isAlarm: Boolean?
    get() {
        val property = getProperty(ALARM_PROPERTY_NAME)
        return property?.toBoolean()
    }

/**
 * A missing property becomes an empty string here and in the accessors below, not null.
 */
val Script.deviceId: String
    get() = getProperty(DEVICE_ID_PROPERTY_NAME).orEmpty()

val Script.roomId: String
    get() = getProperty(ROOM_ID_PROPERTY_NAME).orEmpty()

val Script.eventId: String
    get() = getProperty(ALARM_TRIGGERED_EVENT_ID_PROPERTY_NAME).orEmpty()

val Script.triggeredTime: String
    get() = getProperty(ALARM_TRIGGERED_TIME_PROPERTY_NAME).orEmpty()

val Script.disarmedTime: String
    get() = getProperty(ALARM_DISARMED_TIME_PROPERTY_NAME).orEmpty()

val Script.changedIsActiveTime: String
    get() = getProperty(IS_ACTIVE_CHANGED_TIME_PROPERTY_NAME).orEmpty()

/**
 * Null when no device id equals the stored device id.
 */
fun Script.getDeviceName(devices: List<DeviceWithRelations>): String? {
    return devices.firstOrNull { it.id == this.deviceId }?.name
}

// Falls back to the room name of a device whose id matches the stored device id.
fun Script.getRoomName(rooms: List<Room>, devices: List<DeviceWithRelations>): String? {
    return rooms.firstOrNull { it.id == this.roomId }?.name
        ?: devices.firstOrNull {
            it.id == this.deviceId
        }?.roomName
}

fun Script.getProperty(name: String): String? {
    return this.properties.firstOrNull {
        it.name == name
    }?.value?.toString()
}
