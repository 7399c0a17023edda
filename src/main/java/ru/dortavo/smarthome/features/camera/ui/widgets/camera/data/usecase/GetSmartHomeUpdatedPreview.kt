/*
 * Refreshes a camera preview by sending a refresh-preview property command to the device, then
 * waiting up to five seconds for a socket state event for that device id that carries a preview
 * URL. If no such event arrives, it syncs the device and maps its properties instead. The request
 * runs first so that a later socket event can carry the new preview. A device that is not found is
 * only logged, and the socket wait and the sync still run.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase

import java.time.Instant
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.socket.domain.SocketEventType
import ru.dortavo.smarthome.core.socket.domain.SocketObjectTypes
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.camera.domain.image.UrlImage
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase.GetUpdatedPreview
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import timber.log.Timber

class GetSmartHomeUpdatedPreview @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val socketEventRepository: SocketEventRepository
) : GetUpdatedPreview {

    override suspend operator fun invoke(id: String): UrlImage? {
        requestPreviewUpdate(id)

        // The socket result is used when present; the device sync runs only when the wait times
        // out or the event flow ends with no matching event.
        return awaitPreviewFromSocket(id) ?: getPreviewFromDeviceSync(id)
    }

    private suspend fun requestPreviewUpdate(id: String) {
        val deviceRelations = devicesRepository.getDevice(id)
        if (deviceRelations == null) {
            Timber.w("Could not find a camera device with id: $id")
            return
        }

        devicesRepository.sendPropertyCommand(
            deviceId = id,
            deviceType = deviceRelations.type,
            property = REFRESH_PREVIEW_REQUEST_PROPERTY
        )
    }

    private suspend fun awaitPreviewFromSocket(id: String): UrlImage? {
        // After 5000 ms the flow collection is cancelled and null is returned; if the flow
        // completes first, firstOrNull also returns null.
        return withTimeoutOrNull(SOCKET_AWAIT_TIMEOUT_MILLIS) {
            socketEventRepository
                .eventsBy(SocketEventType.STATE, SocketObjectTypes.DEVICE)
                .filter { event -> event.objectId == id }
                .mapNotNull { event -> event.toCameraPreview() }
                .firstOrNull()
        }
    }

    private suspend fun getPreviewFromDeviceSync(id: String): UrlImage? {
        val deviceRelations = devicesRepository.syncDevice(id)
        // If the sync returns null or the device has no properties, invoke returns null.
        val properties = deviceRelations?.properties ?: return null

        return with(SmartHomeCameraMappers) { properties.toCameraPreview() }
    }

    private companion object {

        private const val SOCKET_AWAIT_TIMEOUT_MILLIS = 5_000L
        private val REFRESH_PREVIEW_REQUEST_PROPERTY = PropertyRemote(
            name = PropertyNames.REFRESH_PREVIEW_REQUEST.key,
            value = true
        )

        /**
         * The offset is optional to the parser, but Instant.from needs one, so a value without an
         * offset throws and ends up as 0 below.
         */
        private val DATETIME_PARSER = DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            .optionalStart()
            .appendOffsetId()
            .toFormatter()
            .withChronology(IsoChronology.INSTANCE)

        /**
         * Function to extract updated preview url and expiration date from
         * a [SocketEvent].
         */
        private fun SocketEvent.toCameraPreview(): UrlImage? {
            // Any non-null property value is turned into a string; an event with no URL gives
            // null, so it is not treated as a preview.
            val url = getPropertyValue(PropertyNames.PREVIEW_URL.key)?.toString() ?: return null
            val expirationDate = getPropertyValue(PropertyNames.PREVIEW_URL_EXPIRATION_DATE.key)?.toString()

            // A missing or unparseable expiration yields expiresAtMillis 0.
            val expirationMillis = expirationDate
                ?.let { kotlin.runCatching { Instant.from(DATETIME_PARSER.parse(it)).toEpochMilli() }.getOrNull() }
                ?: 0L

            return UrlImage(
                url = url,
                expiresAtMillis = expirationMillis
            )
        }
    }
}
