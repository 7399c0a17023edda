/*
 * Describes one notification event with its source, location, room and payload, and derives two
 * flags from the payload. The online status defaults to true when properties are missing. The
 * camera flag is set only when the device type id parses to an integer that Device.isCameraType
 * accepts.
 */
package ru.dortavo.smarthome.features.notifications.domain.model

import kotlin.text.toIntOrNull

import ru.dortavo.smarthome.core.ui.models.Base64PreviewHolder
import ru.dortavo.smarthome.features.devices.domain.Device

data class NotificationsEvent(
    val date: String,
    val eventId: String,
    @EventType
    val eventType: String,
    val sourceName: String,
    val categories: List<String>?,
    @Source
    val source: String,
    val sourceId: String,
    val userId: String?,
    val locationId: String?,
    val locationName: String?,
    val roomId: String?,
    val roomName: String?,
    val data: NotificationsData,
    val base64PreviewHolder: Base64PreviewHolder? = null,
    val cameraId: Int = 0,
) {
    /**
     * These are string constants for eventType, and nothing in this class checks eventType against
     * them.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class EventType {
        companion object {
            const val DEVICE_PROPERTY_UPDATE = "devicePropertyUpdate"
            const val SOS_CALLOUT_ACCEPTED = "sosCalloutAccepted"
            const val SCRIPT_PROPERTY_UPDATE = "scriptPropertyUpdate"
            const val SCRIPT_UPDATE = "scriptUpdate"
            const val SCRIPT_RUN = "scriptRun"
        }
    }

    /**
     * These are string constants for source, and as with EventType, nothing here checks the
     * field's value.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Source {
        companion object {
            const val DEVICE = "device"
            const val SOS = "sosCallout"
            const val SCRIPT = "script"
        }
    }

    val isOnline: Boolean
        get() = data.properties?.isOnline ?: true

    val isFromCameraDevice: Boolean
        get() {
            val deviceTypeId = data.deviceTypeId ?: return false
            // A non-numeric id such as "cam1" yields false instead of throwing.
            val type = deviceTypeId.toIntOrNull() ?: return false
            return Device.isCameraType(type)
        }
}
