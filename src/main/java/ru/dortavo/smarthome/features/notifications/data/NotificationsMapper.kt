package ru.dortavo.smarthome.features.notifications.data

import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.models.Base64PreviewHolder
import ru.dortavo.smarthome.features.notifications.data.remote.FacePropertyRemote
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsDataRemote
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsEventRemote
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsPropertiesRemote
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsRemote
import ru.dortavo.smarthome.features.notifications.data.remote.TriggerDeviceRemote
import ru.dortavo.smarthome.features.notifications.data.remote.TriggerPropertiesRemote
import ru.dortavo.smarthome.features.notifications.domain.model.FaceProperty
import ru.dortavo.smarthome.features.notifications.domain.model.Notifications
import ru.dortavo.smarthome.features.notifications.domain.model.NotificationsData
import ru.dortavo.smarthome.features.notifications.domain.model.NotificationsEvent
import ru.dortavo.smarthome.features.notifications.domain.model.NotificationsProperties
import ru.dortavo.smarthome.features.notifications.domain.model.TriggerDevice
import ru.dortavo.smarthome.features.notifications.domain.model.TriggerProperties

/**
 * Holds no mutable state, so one instance can map any number of pages; the backend URL is read
 * from appConfig at each call, not cached.
 */
class NotificationsMapper @Inject constructor(
    private val appConfig: AppConfig
) {
    /**
     * Keeps events in server order and passes totalPages through unchanged; an empty event list
     * gives an empty domain list.
     */
    fun toDomain(notificationsRemote: NotificationsRemote): Notifications =
        Notifications(
            events = notificationsRemote.events.map { toDomain(it) },
            totalPages = notificationsRemote.totalPages
        )

    /**
     * Most fields are copied one to one. The nested data goes through the NotificationsData
     * overload. The preview holder is built here from the raw remote data rather than from the
     * mapped result.
     */
    private fun toDomain(notificationsEvent: NotificationsEventRemote): NotificationsEvent =
        NotificationsEvent(
            date = notificationsEvent.date,
            eventId = notificationsEvent.eventId,
            eventType = notificationsEvent.eventType,
            sourceName = notificationsEvent.sourceName,
            categories = notificationsEvent.categories,
            source = notificationsEvent.source,
            sourceId = notificationsEvent.sourceId,
            userId = notificationsEvent.userId,
            locationId = notificationsEvent.locationId,
            locationName = notificationsEvent.locationName,
            roomId = notificationsEvent.roomId,
            roomName = notificationsEvent.roomName,
            data = toDomain(notificationsEvent.data),
            base64PreviewHolder = notificationsEvent.data.properties?.previews?.firstOrNull()?.let {
                // Only the first preview id is used, and the holder is null when properties or
                // previews is null or empty. The parts are joined with no separator and the id is
                // not encoded. For example, backendUrl "B/" and preview "p1" give
                // "B/iot-event-service/api/v1/previews?previewId=p1".
                Base64PreviewHolder("${appConfig.backendUrl}$PREVIEW_ADDRESS$it")
            }
        )

    /**
     * Copies the group fields and the unknown flag of one recognised face.
     */
    private fun toDomain(facePropertyRemote: FacePropertyRemote): FaceProperty =
        FaceProperty(
            groupId = facePropertyRemote.groupId,
            groupName = facePropertyRemote.groupName,
            isUnknown = facePropertyRemote.isUnknown
        )

    /**
     * The device's properties go through the TriggerProperties overload, so a trigger can nest a
     * device whose properties nest another device.
     */
    private fun toDomain(triggerDeviceRemote: TriggerDeviceRemote): TriggerDevice =
        TriggerDevice(
            deviceTypeId = triggerDeviceRemote.deviceTypeId,
            deviceName = triggerDeviceRemote.deviceName,
            deviceId = triggerDeviceRemote.deviceId,
            properties = toDomain(triggerDeviceRemote.properties)
        )

    /**
     * A null device stays null. That null ends the chain of nested trigger devices.
     */
    private fun toDomain(triggerPropertiesRemote: TriggerPropertiesRemote): TriggerProperties =
        TriggerProperties(
            type = triggerPropertiesRemote.type,
            date = triggerPropertiesRemote.date,
            device = triggerPropertiesRemote.device?.let { toDomain(it) }
        )

    /**
     * Most flags are copied as they are. Only faceProperties needs per-item mapping.
     */
    private fun toDomain(notificationsPropertiesRemote: NotificationsPropertiesRemote): NotificationsProperties =
        NotificationsProperties(
            smoke = notificationsPropertiesRemote.smoke,
            waterLeak = notificationsPropertiesRemote.waterLeak,
            motion = notificationsPropertiesRemote.motion,
            closed = notificationsPropertiesRemote.closed,
            isOnline = notificationsPropertiesRemote.isOnline,
            state = notificationsPropertiesRemote.state,
            alarm1 = notificationsPropertiesRemote.alarm1,
            batteryLow = notificationsPropertiesRemote.batteryLow,
            abnormalSound = notificationsPropertiesRemote.abnormalSound,
            humanDetected = notificationsPropertiesRemote.humanDetected,
            previews = notificationsPropertiesRemote.previews,
            clipId = notificationsPropertiesRemote.clipId,
            faceRecognition = notificationsPropertiesRemote.faceRecognition,
            faceProperties = notificationsPropertiesRemote.faceProperties?.map {
                // Runs once per face entry and keeps list order; a null list stays null rather
                // than becoming empty.
                toDomain(it)
            },
            callAccepted = notificationsPropertiesRemote.callAccepted,
            callRejected = notificationsPropertiesRemote.callRejected,
            callMissed = notificationsPropertiesRemote.callMissed,
            doorOpen = notificationsPropertiesRemote.doorOpen,
            doorOpenerBatteryLow = notificationsPropertiesRemote.doorOpenerBatteryLow
        )

    /**
     * Both trigger and properties are optional, and each is mapped only when present.
     */
    private fun toDomain(notificationsDataRemote: NotificationsDataRemote): NotificationsData =
        NotificationsData(
            isActive = notificationsDataRemote.isActive,
            trigger = notificationsDataRemote.trigger?.let { toDomain(it) },
            deviceTypeId = notificationsDataRemote.deviceTypeId,
            properties = notificationsDataRemote.properties?.let { toDomain(it) }
        )

    private companion object {
        // This relative path is appended straight after appConfig.backendUrl, so it has no leading
        // slash. The preview id is placed right after its trailing "=".
        const val PREVIEW_ADDRESS = "iot-event-service/api/v1/previews?previewId="
    }
}
