/*
 * Turns door-opener call signals from a Firebase push message or a socket event into a
 * DoorOpenerCallEvent, or null when no call flag is set. Both converters look up the same key
 * names declared below. The push path tests flags in the order rejected, hangup, incoming, while
 * the socket path tests incoming first.
 */
@file:JvmName("DoorOpenerCallEventKt")

package ru.dortavo.smarthome.features.devices.domain.model

import com.google.firebase.messaging.RemoteMessage
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.core.utils.lang.toBooleanOrNull
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData

private const val CALL_INCOMING = "call"
private const val CALL_HANGUP = "callHungup"
private const val CALL_REJECTED = "callRejected"

private const val CATEGORY = "category"
private const val CATEGORY_DOOR_OPENER = "doorOpener"
private const val SUBJECT = "subject"
private const val DEVICE_ID = "device_id"
private const val LOCATION_ID = "location_id"
private const val EVENT_ID = "event_id"
private const val DOOR_OPEN = "doorOpen"

/**
 * A message gets past the filter when its category is doorOpener or its subject matches any
 * EventType key; null comes back here only when both checks fail. Device and location ids come
 * from the raw data first and fall back to DoorOpenerPushData.
 */
fun RemoteMessage.toDoorOpenerCallEvent(): DoorOpenerCallEvent? {

    val category = data[CATEGORY]
    val subjectKey = data[SUBJECT]
    val eventType = DoorOpenerPushData.EventType.entries.map { it.key }

    if (category != CATEGORY_DOOR_OPENER
        && subjectKey !in eventType
    ) {
        return null
    }

    val pushData = DoorOpenerPushData(data.toMap())

    val deviceId = data[DEVICE_ID] ?: pushData.deviceId
    val locationId = data[LOCATION_ID] ?: pushData.locationId
    val eventId = data[EVENT_ID] ?: pushData.eventId

    // Rejection is tested before hangup, so a message with both flags true yields CallRejected; a
    // stopCalling subject counts as hangup even without the flag.
    when {
        data.getOrDefault(CALL_REJECTED, "")?.toBooleanOrNull() == true ->
            return DoorOpenerCallEvent.CallRejected(deviceId)

        data.getOrDefault(CALL_HANGUP, "")?.toBooleanOrNull() == true
                || subjectKey == "stopCalling" ->
            return DoorOpenerCallEvent.CallHangup(deviceId)
    }

    // The incoming call is reported with the resolved location id, or empty when none is present
    if (data.getOrDefault(CALL_INCOMING, "")?.toBooleanOrNull() == true)
        return DoorOpenerCallEvent.IncomingCall(deviceId, locationId ?: "")

    return null
}

fun SocketEvent.toDoorOpenerCallEvent(): DoorOpenerCallEvent? = when {
    // A property counts only when its value equals Boolean true, and only the first property with
    // that name is read.
    properties.firstOrNull { it.name == CALL_INCOMING }?.value == true -> {
        DoorOpenerCallEvent.IncomingCall(
            deviceId = objectId,
            locationId = ""
        )
    }

    properties.firstOrNull { it.name == CALL_REJECTED }?.value == true -> {
        DoorOpenerCallEvent.CallRejected(objectId)
    }

    properties.firstOrNull { it.name == CALL_HANGUP }?.value == true -> {
        DoorOpenerCallEvent.CallHangup(objectId)
    }

    else -> null
}
