/*
 * Wraps the string map of a door-opener push message and reads typed fields from it on demand.
 * Each flag is parsed lazily from params, and each identifier falls back to an empty string, so a
 * missing key never throws. The companion holds the keys for params, the notification channel IDs
 * and the subject lists that classify door-opener messages, while EventType ties four of those
 * subjects to enum constants. Only params is written to the parcel, so every derived value is
 * recomputed after the object is restored.
 */
package ru.dortavo.smarthome.features.push.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DoorOpenerPushData(val params: Map<String, String>) : Parcelable {

    /**
     * A flag is true only when its value equals "true" ignoring case, so "1", "yes" or a missing
     * key all give false.
     */
    val call by lazy { params[CALL]?.toBoolean() ?: false }
    val callRejected by lazy { params[CALL_REJECTED]?.toBoolean() ?: false }
    val callHungup by lazy { params[CALL_HUNGUP]?.toBoolean() ?: false }
    val doorOpen by lazy { params[DOOR_OPEN]?.toBoolean() ?: false }
    val isLowBattery by lazy { params[IS_LOW_BATTERY]?.toBoolean() ?: false }
    val locationId by lazy { params[LOCATION_ID] ?: "" }

    /**
     * This is not a constructor property, so Parcelize does not write it, and it is null again
     * after restoring from a Parcel.
     */
    var notificationAction: String? = null

    val deviceId by lazy { params[DEVICE_ID] ?: "" }
    val deviceName by lazy { params[DEVICE_NAME] ?: DEVICE_NAME_DEFAULT }
    val eventId by lazy { params[EVENT_ID] ?: "" }
    val allToken by lazy { params[ALL] ?: "" }
    val callId by lazy { params[CALL_ID] ?: "" }
    /**
     * Unlike the identifiers above, title and text stay null when their key is absent.
     */
    val title by lazy { params[ARG_TITLE] }
    val text by lazy { params[ARG_TEXT] }

    companion object {
        private const val ARG_TEXT = "text"
        private const val ARG_TITLE = "title"

        const val DEVICE_NAME = "deviceName"
        const val LOCATION_ID = "location_id"
        const val DEVICE_ID = "deviceId"
        const val DOOR_OPEN = "doorOpen"
        const val CALL_REJECTED = "callRejected"
        const val CALL = "call"
        const val CALL_ID = "callId"
        const val CALL_HUNGUP = "callHungup"
        const val EVENT_ID = "event_id"
        const val IS_LOW_BATTERY = "isLowBattery"
        const val ALL = "allToken"
        const val BATTERY_STATE = "batteryStateChanged"
        const val DOOR_WAS_OPENED = "doorOpened"

        const val DEVICE_NAME_DEFAULT = "Умный домофон"
        const val DOOR_OPENER_CATEGORY = "doorOpener"
        const val INCOMING_CHANNEL_ID = "ru.dortavo.smarthome.incoming_door_opener_channel"
        const val ONGOING_CHANNEL_ID = "ru.dortavo.smarthome.ongoing_door_opener_channel"
        const val MEDIA_CHANNEL_ID = "ru.dortavo.smarthome.Media"

        /**
         * These subjects have no EventType, and DOOR_OPENER_SUBJECTS appends them after the four
         * event keys, giving seven entries in all.
         */
        val DOOR_OPENER_IGNORING_SUBJ = listOf("updated", "isUpdating", "volumeChanged")
        val DOOR_OPENER_SUBJECTS = listOf(
            "incomingCall",
            "stopCalling",
            "batteryStateChanged",
            "doorOpened"
        ) + DOOR_OPENER_IGNORING_SUBJ
        const val ONGOING_ACTION = "ongoingCall"
        const val STOPCALLING = "stopCalling"
    }

    enum class EventType(val key: String) {
        INCOMING_CALL("incomingCall"),
        STOP_CALLING("stopCalling"),
        BATTERY_STATE_CHANGED("batteryStateChanged"),
        DOOR_OPENED("doorOpened"),
    }
}
