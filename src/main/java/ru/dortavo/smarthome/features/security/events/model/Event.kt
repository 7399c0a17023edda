package ru.dortavo.smarthome.features.security.events.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class Event(
    open val id: String,
    open val time: String,
    open val roomName: String?,
    open val deviceName: String,
    open val scriptId: String,
    open val deviceIds: List<String>,
) : Parcelable {

    /**
     * The subclasses are plain classes, so they inherit the id-only equals, hashCode and toString
     * below. roomName and deviceIds may be omitted and default to null and an empty list.
     */
    @Parcelize
    class SmokeDetected(
        override val id: String,
        override val time: String,
        override val roomName: String? = null,
        override val deviceName: String,
        override val scriptId: String,
        override val deviceIds: List<String> = emptyList(),
    ) : Event(id = id, time = time, roomName = roomName, deviceName = deviceName, scriptId = scriptId, deviceIds = deviceIds)

    @Parcelize
    class GasLeakDetected(
        override val id: String,
        override val time: String,
        override val roomName: String? = null,
        override val deviceName: String,
        override val scriptId: String,
        override val deviceIds: List<String> = emptyList(),
    ) : Event(id = id, time = time, roomName = roomName, deviceName = deviceName, scriptId = scriptId, deviceIds = deviceIds)

    @Parcelize
    class WaterLeakDetected(
        override val id: String,
        override val time: String,
        override val roomName: String? = null,
        override val deviceName: String,
        override val scriptId: String,
        override val deviceIds: List<String> = emptyList(),
    ) : Event(id = id, time = time, roomName = roomName, deviceName = deviceName, scriptId = scriptId, deviceIds = deviceIds)

    @Parcelize
    class MotionDetected(
        override val id: String,
        override val time: String,
        override val roomName: String? = null,
        override val deviceName: String,
        override val scriptId: String,
        override val deviceIds: List<String> = emptyList(),
    ) : Event(id = id, time = time, roomName = roomName, deviceName = deviceName, scriptId = scriptId, deviceIds = deviceIds)

    /**
     * Two events are equal when their ids are equal; the other fields are not compared.
     */
    override fun equals(other: Any?): Boolean {
        // The check is against Event, not the concrete subclass. A SmokeDetected and a
        // MotionDetected that share id "7" are equal and collapse to one entry in a set.
        if (this === other) return true
        if (other !is Event) return false
        return id == other.id
    }

    /**
     * Must hash only id to stay consistent with equals. Hashing any other field would let equal
     * events land in different buckets.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        // The subclass name comes from javaClass, e.g. "Event SmokeDetected (eventId='7', ...,
        // roomName=null, ...)". roomName is unquoted, so null prints as null.
        return "Event ${javaClass.simpleName} (" +
            "eventId='$id', " +
            "time='$time', " +
            "roomName=$roomName, " +
            "deviceName='$deviceName', " +
            "scriptId='$scriptId', " +
            "deviceIds='$deviceIds')"
    }
}
