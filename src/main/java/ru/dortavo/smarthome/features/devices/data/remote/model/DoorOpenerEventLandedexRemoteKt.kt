/*
 * Converts door opener events into the notifications models. The list function maps each event
 * through toNotificationsEventRemote and adds paging values. Each resulting notification keeps
 * only the time, a derived id, the door opener type code and event-type flags.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsDataRemote
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsEventRemote
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsPropertiesRemote
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsRemote

/**
 * The second argument is pageSize * pageNumber, so page 2 with size 20 gives 40; the last is
 * always Int.MAX_VALUE.
 */
internal fun List<DoorOpenerEventLandedexRemote>.toNotificationsRemote(
    pageNumber: Int,
    pageSize: Int
) = NotificationsRemote(
    this.map {
        it.toNotificationsEventRemote()
    },
    pageSize * pageNumber,
    pageNumber,
    Int.MAX_VALUE
)

/**
 * A null time gives an empty date but appears as the text null inside eventId. Each flag is true
 * only when eventType equals that enum key, so a null or unknown type leaves all five false.
 */
internal fun DoorOpenerEventLandedexRemote.toNotificationsEventRemote() = NotificationsEventRemote(
    date = time.orEmpty(),
    eventId = "${time}_$eventType",
    userId = "",
    categories = listOf(),
    source = "device",
    sourceId = "",
    sourceName = "",
    eventType = "",
    locationId = null,
    locationName = null,
    roomId = null,
    roomName = null,
    data = NotificationsDataRemote(
        isActive = null,
        trigger = null,
        deviceTypeId = Device.KnownDeviceType.DOOR_OPENER.code.toString(),
        properties = NotificationsPropertiesRemote(
            callAccepted = eventType == LandeDexDoorOpenerEventType.CALL_ACCEPTED.key,
            callRejected = eventType == LandeDexDoorOpenerEventType.CALL_REJECTED.key,
            callMissed = eventType == LandeDexDoorOpenerEventType.MISSING_CALL.key,
            doorOpen = eventType == LandeDexDoorOpenerEventType.DOOR_OPENED.key,
            doorOpenerBatteryLow = eventType == LandeDexDoorOpenerEventType.LOW_BATTERY.key
        )
    )
)
