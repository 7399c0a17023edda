/*
 * Declares the device data contract the domain layer depends on. Ongoing observation goes through
 * Flow-returning track methods and the device state stream, while suspend methods cover one-shot
 * reads, server sync, creation, deletion, pairing, and property or naming commands. A few plain
 * methods read or set local counters and flags. Property writes come in several forms:
 * updateDeviceProperties with an optional immediate cache refresh, a cache-only update, a
 * single-property command and a bulk set. Cache updates for a device can be blocked and unblocked
 * by its id.
 */
package ru.dortavo.smarthome.features.devices.domain

import ru.dortavo.smarthome.core.data.remote.model.CreateDsrHubRequest
import ru.dortavo.smarthome.core.data.remote.model.CreateRouterRemote
import ru.dortavo.smarthome.core.data.remote.model.CreateRouterRequest
import ru.dortavo.smarthome.core.data.remote.model.NewCameraRequest
import ru.dortavo.smarthome.core.data.remote.model.VirtualDeviceRequest
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRemote
import ru.dortavo.smarthome.features.devices.data.remote.DsrHubRemote
import ru.dortavo.smarthome.features.devices.domain.model.CreatedDevice
import ru.dortavo.smarthome.features.devices.domain.model.DeviceCategory
import ru.dortavo.smarthome.features.devices.domain.model.DeviceUpdateItem
import kotlinx.coroutines.flow.Flow

interface DevicesRepository {

    fun getDefaultDeviceName(type: Int): String

    fun getDevicesWithoutLocationCount(): Int

    fun setDevicesWithoutLocationCount(count: Int)

    fun disableShowAreaDetectionHelp()

    /**
     * Together with unblockCacheUpdateByDeviceId this forms an on/off pair keyed by device id; the
     * interface keeps no count, so whether repeated blocks nest depends on the implementation.
     */
    fun blockCacheUpdateByDeviceId(deviceId: String)

    fun unblockCacheUpdateByDeviceId(deviceId: String)

    @Device.CommonType
    fun getCommonType(type: Int): Int

    /**
     * Delegates with device.type, so an implementation that overrides only the Int overload
     * changes both.
     */
    @Device.CommonType
    fun getCommonType(device: DeviceWithRelations): Int = getCommonType(type = device.type)

    fun trackNeedShowAreaDetectionHelp(): Flow<Boolean>

    fun trackAllDevices(): Flow<List<DeviceWithRelations>>

    fun trackDevice(id: String): Flow<DeviceWithRelations?>

    fun trackDevices(
        locationId: String,
        deviceTypes: List<Int> = emptyList()
    ): Flow<List<DeviceWithRelations>>

    fun trackDeviceCategories(): Flow<List<DeviceCategory>>

    fun trackDevicesWithoutLocation(): Flow<List<DeviceWithRelations>>

    suspend fun getDevices(locationId: String): List<DeviceWithRelations>

    suspend fun getChildren(parentId: String): List<DeviceWithRelations>

    /**
     * Null when no device matches.
     */
    suspend fun getDeviceMtsIdByLandeDexId(
        landeDexId: String,
        locationId: String
    ): String?

    suspend fun updateDeviceProperties(
        deviceId: String,
        deviceType: Int,
        properties: List<Property>,
        refreshCacheImmediately: Boolean = true
    )

    /**
     * Same update addressed by a device object instead of id and type; refreshCacheImmediately
     * defaults to true here too.
     */
    suspend fun updateDeviceProperties(
        device: DeviceWithRelations,
        properties: List<Property>,
        refreshCacheImmediately: Boolean = true
    )

    suspend fun updateCacheBySocketEvent(
        event: SocketEvent
    )

    /**
     * The result is nullable; the second overload also takes the device type.
     */
    suspend fun syncDevice(id: String): DeviceWithRelations?

    suspend fun syncDevice(id: String, type: Int): DeviceWithRelations?

    suspend fun getDeviceInfo(deviceType: Int, deviceId: String): DeviceRemote?

    suspend fun getDeviceFromCurrentLocation(deviceId: String): DeviceWithRelations?

    suspend fun getDevice(deviceId: String): DeviceWithRelations?

    suspend fun deleteDevice(deviceType: Int, deviceId: String)

    suspend fun syncDeviceCategories(): List<DeviceCategory>

    suspend fun getDeviceCategoryByType(deviceType: Int): DeviceCategory?

    suspend fun getAllDevices(): List<DeviceWithRelations>

    /**
     * Two createDevice overloads: this one takes a mutable map of parameters and returns a
     * CreatedDevice, the other takes a virtual device request and returns a String.
     */
    suspend fun createDevice(locationId: String, deviceType: Int, parameters: HashMap<String, Any?>): CreatedDevice

    suspend fun getDeviceBySerialNumber(serialNumber: String): DeviceWithRelations?

    suspend fun startZigbeePairing(deviceType: Int, deviceId: String)

    suspend fun stopZigbeePairing(deviceType: Int, deviceId: String)

    suspend fun setDeviceName(deviceType: Int, deviceId: String, deviceName: String, roomId: String? = null)

    suspend fun setDeviceLocation(deviceType: Int, deviceId: String, locationId: String)

    suspend fun sendPropertyCommand(deviceId: String, deviceType: Int, property: Property)

    suspend fun updateDevicePropertiesCache(device: DeviceWithRelations, properties: List<Property>)

    suspend fun createRouter(request: CreateRouterRequest): CreateRouterRemote

    suspend fun createRouterGateway(deviceId: String)

    suspend fun createCamera(deviceType: Int, cameraRequest: NewCameraRequest): String

    suspend fun setDeviceProperties(id: String, type: Int, properties: Collection<Property>)

    /**
     * Unlike most reads here, returns remote models rather than DeviceWithRelations.
     */
    suspend fun getDevicesByCategory(locationId: String, categories: List<String>): List<DeviceRemote>

    suspend fun syncTypesDictionary(): Map<Int, Int>

    /**
     * Read as a property; whether each read returns the same Flow instance is up to the
     * implementation.
     */
    val deviceStateObservable: Flow<DeviceState>

    suspend fun createDsrHub(request: CreateDsrHubRequest): DsrHubRemote

    suspend fun createDevice(deviceType: Int, virtualDeviceRequest: VirtualDeviceRequest): String

    suspend fun setDevicesInfo(params: List<DeviceUpdateItem>)

    /**
     * roomId and roomName are nullable, and deviceName defaults to null.
     */
    suspend fun setDeviceRoom(deviceType: Int, deviceId: String, roomId: String?, roomName: String?, deviceName: String? = null)

    /**
     * Its tracking counterpart below is itself suspend, unlike the other track methods, so getting
     * that Flow already requires a coroutine.
     */
    suspend fun getCameraDeviceByPublicId(cameraPublicId: String): DeviceWithRelations?

    suspend fun trackCameraDeviceByPublicId(cameraPublicId: String): Flow<DeviceWithRelations?>
}
