/*
 * Finds the provisioning state of a newly created camera. It first waits up to 30 seconds for a
 * matching device state event on the socket stream. If that yields nothing usable, it asks the
 * devices repository instead. Properties from either source are written back into the shared
 * CreatedCameraHolder before being turned into a CameraStatusResult. The holder's created camera
 * supplies the device id that filters events and keys the repository lookup.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.socket.domain.SocketEventType
import ru.dortavo.smarthome.core.socket.domain.SocketObjectTypes
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CreatedCameraHolder
import ru.dortavo.smarthome.features.camera.domain.toDeviceProperties
import ru.dortavo.smarthome.features.devices.domain.DeviceSubStatus
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getInt
import ru.dortavo.smarthome.features.devices.domain.getString

class CheckCameraStatusUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val socketEventRepository: SocketEventRepository,
    private val createdCameraHolder: CreatedCameraHolder,
) {

    /**
     * Sub-statuses that count as an answer worth returning; socket events or repository data
     * carrying any other sub-status are ignored.
     */
    private val waitingStatuses = listOf(
        DeviceSubStatus.CONNECTING,
        DeviceSubStatus.PROVISIONING,
        DeviceSubStatus.ACTIVE,
        DeviceSubStatus.FATAL_ERROR,
    )

    data class CameraStatusResult(
        val subStatus: DeviceSubStatus,
        val isFirmwareUpdating: Boolean,
        val serialNumber: String,
        val errorCode: ErrorCode? = null,
    ) {
        // Matched against the integer ERROR_CODE property; any other value, or no value, leaves
        // errorCode null.
        enum class ErrorCode(val code: Int) {
            DEVICE_NOT_FOUND(500),
            ALREADY_EXISTS_IN_OTHER_LOCATION(403),
            ALREADY_EXISTS_IN_SAME_LOCATION(409),
        }
    }

    /**
     * @throws IllegalStateException if [CreatedCameraHolder] is empty
     */
    suspend operator fun invoke(cameraType: CameraType): CameraStatusResult? {
        val finalDeviceProperties = getPropertiesFromSocketOrNull()
        if (finalDeviceProperties != null) {
            // Socket properties are stored even when they yield no result, so the holder reflects
            // the latest known state before the repository fallback runs.
            updateCreatedCameraProperties(finalDeviceProperties)
            // Falls back to the repository when the socket event carries no usable status
            finalDeviceProperties.toResultOrNull()?.let { return it }
        }

        // Returns null when the device info is missing or its sub-status is not in
        // waitingStatuses, and throws when the holder has no camera.
        return getPropertiesFromRepositoryOrNull(cameraType)?.also { properties ->
            updateCreatedCameraProperties(properties)
        }?.toResultOrNull()
    }

    private suspend fun getPropertiesFromSocketOrNull(): List<Property>? =
        withTimeoutOrNull(WAITING_TIMEOUT_MILLIS) {
            socketEventRepository.events
                .first { event ->
                    event.isDevice() && event.isState() &&
                        event.objectId == createdCameraHolder.createdCamera?.deviceId &&
                        event.properties.toDeviceProperties().subStatusIncludes(waitingStatuses)
                }
        }?.properties?.toDeviceProperties()

    private suspend fun getPropertiesFromRepositoryOrNull(cameraType: CameraType): List<Property>? {
        val deviceId = createdCameraHolder.createdCamera?.deviceId
            ?: error("${CreatedCameraHolder::class.simpleName}.createdCamera is null")
        val deviceType = CameraType.getDeviceType(cameraType)

        return devicesRepository.getDeviceInfo(deviceType, deviceId)
            ?.properties
            .takeIf { it.subStatusIncludes(waitingStatuses) }
    }

    private fun updateCreatedCameraProperties(properties: List<Property>) {
        createdCameraHolder.apply {
            // copy keeps every other field of the created camera; when createdCamera is null it
            // stays null.
            createdCamera = createdCamera?.copy(properties = properties)
        }
    }

    private fun List<Property>.toResultOrNull(): CameraStatusResult? {
        // A list whose DEVICE_SUBSTATUS value matches no DeviceSubStatus entry, or that lacks the
        // property, produces no result.
        val subStatus = getSubStatus(this) ?: return null
        val isFirmwareUpdating = this.isFirmwareUpdating()
        // A missing serial number becomes an empty string rather than null.
        val serialNumber = with(SmartHomeCameraMappers) { getSerialNumber() }.orEmpty()
        val errorCode = CameraStatusResult.ErrorCode.entries
            .firstOrNull { it.code == this.getInt(PropertyNames.ERROR_CODE.key) }

        return CameraStatusResult(subStatus, isFirmwareUpdating, serialNumber, errorCode)
    }

    private fun SocketEvent.isDevice(): Boolean =
        SocketObjectTypes.getByIndexOrNull(objectType) == SocketObjectTypes.DEVICE

    private fun SocketEvent.isState(): Boolean =
        SocketEventType.getByIndexOrNull(eventType) == SocketEventType.STATE

    /**
     * True only when the DEVICE_SUBSTATUS string is non-empty and equals the value of one of the
     * given statuses; a null list or absent property gives false.
     */
    private fun List<Property>?.subStatusIncludes(exclude: List<DeviceSubStatus>): Boolean =
        this?.getString(PropertyNames.DEVICE_SUBSTATUS.key).let { subStatus ->
            !subStatus.isNullOrEmpty() && subStatus in exclude.map(DeviceSubStatus::value)
        }

    /**
     * Unlike subStatusIncludes, this accepts any DeviceSubStatus entry, not only the waiting ones.
     */
    private fun getSubStatus(properties: List<Property>) = properties
        .firstOrNull { it.name == PropertyNames.DEVICE_SUBSTATUS.key }
        ?.value?.let { value -> DeviceSubStatus.entries.firstOrNull { it.value == value } }

    private fun List<Property>.isFirmwareUpdating() =
        getBoolean(PropertyNames.IS_FIRMWARE_UPDATING.key) ?: false

    private companion object {
        private const val WAITING_TIMEOUT_MILLIS = 30_000L
    }
}
