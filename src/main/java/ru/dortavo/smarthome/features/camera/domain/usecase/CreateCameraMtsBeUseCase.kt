/*
 * Creates a camera device for pairing and waits for its connection string, which is a QR template
 * or a connect URL depending on the device type. invoke works in passes: it takes the camera
 * cached in CreatedCameraHolder or creates one. It then listens for up to three seconds on the
 * socket event stream for a state event carrying connection data, and falls back to a direct
 * device-info request. Properties it receives are written back into the holder, so a substatus
 * other than init or pairing makes the next pass create a new camera.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import android.icu.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.socket.domain.SocketEventType
import ru.dortavo.smarthome.core.socket.domain.SocketObjectTypes
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.features.camera.domain.CreatedCameraHolder
import ru.dortavo.smarthome.features.camera.domain.toDeviceProperties
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceSubStatus
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.devices.domain.model.CreatedDevice
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class CreateCameraMtsBeUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val locationsRepository: LocationsRepository,
    private val createdCameraHolder: CreatedCameraHolder,
    private val socketEventRepository: SocketEventRepository,
) {

    /**
     * Returns only when a pass yields a non-null connection string. A pass that finds none, or
     * finds a substatus that calls for a new camera, starts over, so the only other exit is an
     * exception.
     */
    suspend operator fun invoke(deviceType: Int): String {
        while (true) {
            val cachedCameraId = createOrGetCachedInSessionCamera(deviceType).deviceId

            // withTimeoutOrNull cancels the suspended firstOrNull after WAITING_TIMEOUT_MILLIS and
            // gives null instead of throwing, which sends control to the device-info fallback
            // below.
            var connectionData: List<Property>? = withTimeoutOrNull(WAITING_TIMEOUT_MILLIS) {
                findSocketEventContainsConnectionData(deviceType)
                    ?.properties
                    ?.let { it.toDeviceProperties() }
                    ?.also { convertedProperties ->
                        updateCreatedCameraProperties(convertedProperties)
                    }
            }

            if (connectionData == null) {
                // The fallback reads the device once. Its properties are kept, and stored in the
                // holder, only if they already hold connection data; otherwise connectionData
                // stays null and this pass ends without a result.
                connectionData = devicesRepository.getDeviceInfo(deviceType, cachedCameraId)
                    ?.properties?.takeUnless { properties ->
                        getConnectionData(properties, deviceType).isNullOrEmpty()
                    }
                    ?.also { convertedProperties ->
                        updateCreatedCameraProperties(properties = convertedProperties)
                    }
            }

            // Drops data from a camera whose substatus says it must be replaced. The holder
            // already has those properties, so on the next pass createOrGetCachedInSessionCamera
            // discards the cached camera and creates another.
            if (needCreateNewCamera(connectionData)) connectionData = null

            val readyConnectionData = connectionData?.run {
                getConnectionData(connectionData, deviceType)
            }
            if (readyConnectionData != null) return readyConnectionData
        }
    }

    private suspend fun createOrGetCachedInSessionCamera(cameraDeviceType: Int): CreatedDevice {
        // The cached camera is reused unless its stored properties carry a substatus that
        // needCreateNewCamera flags; a cached camera with no properties or no substatus is kept.
        val createdCamera = createdCameraHolder.createdCamera.let { device ->
            if (needCreateNewCamera(device?.properties)) null else device
        }
        return createdCamera ?: createCamera(cameraDeviceType).also { device ->
            createdCameraHolder.createdCamera = device
        }
    }

    private fun updateCreatedCameraProperties(properties: List<Property>) {
        // When nothing is cached, copy is skipped and the holder stays null.
        createdCameraHolder.createdCamera = createdCameraHolder.createdCamera?.copy(
            properties = properties,
        )
    }

    private suspend fun findSocketEventContainsConnectionData(cameraDeviceType: Int): SocketEvent? {
        // firstOrNull suspends until an event matches, so this returns only when the caller's
        // timeout fires or the stream completes. The deviceId is read from the holder again for
        // each event.
        return socketEventRepository
            .events
            .firstOrNull { event ->
                getObjectType(event) == SocketObjectTypes.DEVICE &&
                        getEventType(event) == SocketEventType.STATE &&
                        event.objectId == createdCameraHolder.createdCamera?.deviceId &&
                        getConnectionData(
                            properties = event.properties.toDeviceProperties(),
                            cameraDeviceType = cameraDeviceType,
                        ).isNullOrEmpty().not()
            }
    }

    private fun getObjectType(socketEvent: SocketEvent) =
        SocketObjectTypes.getByIndexOrNull(socketEvent.objectType)

    private fun getEventType(socketEvent: SocketEvent) =
        SocketEventType.getByIndexOrNull(socketEvent.eventType)

    /**
     * Zentarix legacy cameras expose a QR template. All other types expose a connect URL.
     */
    private fun getConnectionData(properties: List<Property>?, cameraDeviceType: Int): String? {
        val key = if (cameraDeviceType == Device.KnownDeviceType.CAMERA_LEG_ZENTARIX.code) {
            PropertyNames.QR_TEMPLATE
        } else {
            PropertyNames.CONNECT_URL
        }.key
        // Null properties give null, and callers treat a null result the same as an empty one.
        return properties?.getString(key)
    }

    private fun needCreateNewCamera(properties: List<Property>?): Boolean {
        // Missing properties, a missing substatus entry or a null value all mean the camera is
        // kept.
        if (properties == null) return false
        val deviceSubStatus = properties.firstOrNull { property ->
            property.name == PropertyNames.DEVICE_SUBSTATUS.key
        } ?: return false
        val value = deviceSubStatus.value ?: return false
        // && binds tighter than ||, so this is true for FATAL_ERROR or any value other than INIT
        // and PAIRING. For example, INIT gives false, PAIRING gives false, and any other substatus
        // gives true.
        return value == DeviceSubStatus.FATAL_ERROR.value ||
                value != DeviceSubStatus.INIT.value &&
                value != DeviceSubStatus.PAIRING.value
    }

    private suspend fun createCamera(deviceType: Int): CreatedDevice {
        // The default time zone id is sent as the timezone parameter of the create request.
        val timezone = TimeZone.getDefault().id
        // Precondition: a current location must be set, otherwise !! throws NullPointerException
        // before any request is made.
        val currentLocationId = locationsRepository.currentLocationId!!
        return devicesRepository.createDevice(
            currentLocationId,
            deviceType,
            hashMapOf(TIMEZONE_PARAM to timezone),
        )
    }

    private companion object {
        private const val TIMEZONE_PARAM = "timezone"
        private const val WAITING_TIMEOUT_MILLIS = 3000L
    }
}
