/*
 * Keeps a local database of devices in step with the smart-home server and exposes it to the app
 * as flows and suspend calls. Writes usually go to the server first, through DeviceRest or
 * DoorOpenerLandedexRest, and the server's reply or a merged property list is then written to
 * DeviceDao. Socket events reach the cache through updateCacheBySocketEvent. A map from raw device
 * type to common type is loaded from preferences at construction and refreshed by
 * syncTypesDictionary, and it drives default names, sorting and per-type property rules. In the
 * update and socket paths, property lists are merged by name with the cached ones, and STATE
 * events for ids blocked with blockCacheUpdateByDeviceId leave the cache alone until they are
 * unblocked.
 */
package ru.dortavo.smarthome.features.devices.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.data.remote.model.CreateDsrHubRequest
import ru.dortavo.smarthome.core.data.remote.model.CreateRouterRequest
import ru.dortavo.smarthome.core.data.remote.model.DeviceChangeInfoRequest
import ru.dortavo.smarthome.core.data.remote.model.DeviceChangeInfoRequestSet
import ru.dortavo.smarthome.core.data.remote.model.NewCameraRequest
import ru.dortavo.smarthome.core.data.remote.model.VirtualDeviceRequest
import ru.dortavo.smarthome.core.data.remote.model.CreateRouterRemote
import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest
import ru.dortavo.smarthome.core.database.device.DeviceCategoryDao
import ru.dortavo.smarthome.core.database.device.DeviceDao
import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.core.domain.toDomain
import ru.dortavo.smarthome.core.domain.toLocal
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.socket.domain.SocketEventType
import ru.dortavo.smarthome.core.socket.domain.SocketObjectTypes
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.asIntOrNull
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.core.utils.lang.toBooleanOrNull
import ru.dortavo.smarthome.features.devices.data.mapper.toDomain
import ru.dortavo.smarthome.features.devices.data.mapper.toLocal
import ru.dortavo.smarthome.features.devices.data.mapper.toDeviceProperty
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRemote
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRest
import ru.dortavo.smarthome.features.devices.data.remote.DoorOpenerLandedexRest
import ru.dortavo.smarthome.features.devices.data.remote.DsrHubRemote
import ru.dortavo.smarthome.features.devices.data.remote.toRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.CreateDeviceRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerCallVolumeLandedexRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.toRemote
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceState
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.core.domain.Property as CoreProperty
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.model.CreatedDevice
import ru.dortavo.smarthome.features.devices.domain.model.DeviceCategory
import ru.dortavo.smarthome.features.devices.domain.model.DeviceUpdateItem
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository

/**
 * The type dictionary and the blocked ids are held per instance, while the preference-backed
 * fields are shared through FeaturesPreferencesStore.
 */
class DevicesRepositoryImpl @Inject constructor(
    internal val deviceDao: DeviceDao,
    private val deviceCategoryDao: DeviceCategoryDao,
    private val deviceRest: DeviceRest,
    private val doorOpenerLandedexRest: DoorOpenerLandedexRest,
    private val roomRepository: RoomsRepository,
    private val locationsRepository: LocationsRepository,
    private val resources: ResourcesProvider,
    private val socketEventStorage: SocketEventRepository,
    private val featureToggle: FeatureToggle,
    private val featuresPreferencesStore: FeaturesPreferencesStore,
    private val appConfig: AppConfig,
    private val appConfigRest: AppConfigRest,
) : DevicesRepository {

    /**
     * Maps raw device type to common type and is read by getCommonType on every sort and name
     * lookup; it is replaced as a whole by takeTypesDictionaryFromLocalCache and
     * syncTypesDictionary and never edited in place.
     */
    private var typesDictionary = emptyMap<Int, Int>()
    /**
     * Persisted form of the dictionary, a set of strings holding raw and common type joined with
     * TYPES_DELIMITER, e.g. "310035_10035"; written only by syncTypesDictionary and parsed back at
     * construction.
     */
    private var deviceTypesDictionary by featuresPreferencesStore.deviceTypesDictionary

    /**
     * Preference-backed flag that disableShowAreaDetectionHelp clears;
     * trackNeedShowAreaDetectionHelp reads from the same store.
     */
    private var shouldShowAreaDetectionHelp by featuresPreferencesStore.shouldShowAreaDetectionHelp
    /**
     * A stored count, not computed from the database: callers set it with
     * setDevicesWithoutLocationCount and read it back unchanged.
     */
    private var totalDevicesWithoutLocation by featuresPreferencesStore.totalDevicesWithoutLocation

    /**
     * Device ids whose socket STATE events updateCacheBySocketEvent ignores; because it is a set,
     * blocking an id twice and unblocking it once is enough to let events through again.
     */
    private val blockedUpdateCacheIds = mutableSetOf<String>()

    /**
     * Falls back to an empty id when the locations repository has no current location, so the
     * lookups below compare against that instead of failing.
     */
    private val currentLocationId: String
        get() = locationsRepository.currentLocationId ?: ""

    init {
        // Runs at construction so getCommonType has a dictionary, either the persisted one or the
        // built-in defaults, before syncTypesDictionary has reached the server.
        takeTypesDictionaryFromLocalCache()
    }

    /**
     * Each read builds a new flow over STATE socket events; getDeviceState turns device events
     * into DeviceState and mapNotNull drops events for other object types. It only reports states
     * and never writes to the cache.
     */
    override val deviceStateObservable: Flow<DeviceState>
        get() = socketEventStorage.eventByType(SocketEventType.STATE).mapNotNull { getDeviceState(it) }

    override fun trackDevice(id: String): Flow<DeviceWithRelations?> {
        // Emits null while the id has no cached row, and distinctUntilChanged drops consecutive
        // equal values.
        return deviceDao.trackDevice(id).map { it?.toDomain() }.distinctUntilChanged()
    }

    /**
     * Emits the devices of one location, filtered by raw type (an empty deviceTypes list keeps
     * every type), then by feature toggles, then sorted by common type. combine emits nothing
     * until both the dictionary flow and the device flow have produced a value, and the toggles
     * are read again on every database emission.
     */
    override fun trackDevices(locationId: String, deviceTypes: List<Int>): Flow<List<DeviceWithRelations>> =
        combine(
            featuresPreferencesStore.trackDeviceTypesDictionary { _, _ -> typesDictionary },
            deviceDao.trackDevices(locationId).map { localDevices ->
                localDevices.filter { deviceTypes.isEmpty() || it.type in deviceTypes }
            }.map { localDevices ->
                localDevices.filterFeatureToggleEnabledDevices()
                    .map { localDevice -> localDevice.toDomain() }
                    .sortedByOrder()
            }.distinctUntilChanged(),
            // The dictionary flow only triggers re-emission of the device list
            transform = { _, devices -> devices }
        )

    /**
     * Returns the dictionary entry for the raw type; without one, the last five decimal digits are
     * used, e.g. 310035 becomes 10035, and positive types of up to five digits come back
     * unchanged. The explicit 900036 to 900036 default entry matters here, as the fallback alone
     * would turn it into 36.
     */
    override fun getCommonType(type: Int): Int {
        return typesDictionary[type] ?: type.toString().takeLast(5).toInt()
    }

    /**
     * Names are chosen by common type, so every raw type that maps to the same common type gets
     * one name, e.g. raw 310043 maps to 10043 in the defaults and gets the switcher name. Any
     * common type missing from the when, such as 10000 or 10034, gets the unknown sensor name.
     */
    override fun getDefaultDeviceName(type: Int): String {
        return resources.getString(
            when (getCommonType(type)) {
                10018 -> R.string.display_name_light_sensor
                10014 -> R.string.display_name_door_window_sensor
                10036 -> R.string.display_name_smart_bulb
                10035 -> R.string.display_name_smart_plug
                10038 -> R.string.display_name_motion_detector
                10044 -> R.string.display_name_fire_smoke_detector
                10047 -> R.string.display_name_gas_sensor
                10056 -> R.string.display_name_ir_remote_control
                10062 -> R.string.display_name_humidity_sensor
                10017 -> R.string.display_name_leak_detector
                10037 -> R.string.display_name_thermohead
                10033 -> R.string.display_name_gp_temperature_sensor
                10045 -> R.string.display_name_presence_tag
                15046 -> R.string.display_name_conditioner
                10043 -> R.string.display_name_switcher
                15001 -> R.string.display_name_smart_kettle
                15003 -> R.string.display_name_usb_socket
                15002 -> R.string.display_name_surge_protector
                15004 -> R.string.display_name_vacuum_cleaner
                100003 -> R.string.display_name_router
                100005 -> R.string.display_name_dsr_hub
                20000 -> R.string.display_name_lcgw
                900036 -> R.string.display_name_light_group
                15070 -> R.string.display_name_door_opener
                15047 -> R.string.display_name_tv
                15060, 15061 -> R.string.display_name_humidifier
                15050 -> R.string.display_name_any_camera
                else -> R.string.display_name_unknown_sensor
            }
        )
    }

    override suspend fun syncDevice(id: String, type: Int): DeviceWithRelations? {
        // Always fetches from the server and writes the reply and its children to the cache
        // through updateDeviceInfo; the result is built from the written row rather than read
        // back.
        return deviceRest.getDeviceInfo(type, id).updateDeviceInfo()
    }

    override suspend fun syncDevice(id: String): DeviceWithRelations? {
        // The type is taken from the cached row, so an id with no cached row returns null without
        // a network call.
        val device = deviceDao.getDevice(id)
        return device?.let { syncDevice(id, it.type) }
    }

    override suspend fun setDeviceProperties(id: String, type: Int, properties: Collection<Property>) {
        // The server is called first, so if the request throws the cache is not touched. The DAO
        // then receives only the given properties, not a merge with the cached list as in
        // updateDeviceProperties.
        deviceRest.putDeviceProperties(type, id, properties.map { it.toRemote() })
        deviceDao.updateProperties(id, properties.map { it.toLocal() })
    }

    override suspend fun sendPropertyCommand(deviceId: String, deviceType: Int, property: Property) {
        // Sends a single property to the server only; the cache is left unchanged here and changes
        // through other paths such as a socket STATE event or a sync.
        deviceRest.putDeviceProperties(deviceType, deviceId, listOf(property.toRemote()))
    }

    override suspend fun updateDeviceProperties(
        device: DeviceWithRelations,
        properties: List<Property>,
        refreshCacheImmediately: Boolean,
    ) {
        // Merged by name through combineDeviceProperties; this full list is what the optimistic
        // cache write stores, while the server is sent only the given properties.
        val updatedProperties = combineDeviceProperties(device.properties, properties)
        if (refreshCacheImmediately) {
            // Optimistic write, so observers of the cache see the new values before the server
            // answers.
            deviceDao.updateProperties(device.id, updatedProperties.map { it.toLocal() })
        }
        try {
            // Door opener devices only get the optional cache write here. Their remote updates go
            // through doorOpenerLandedexRest in the volume methods.
            if (device.type == Device.KnownDeviceType.DOOR_OPENER.code) return
            deviceRest.putDeviceProperties(device.type, device.id, properties.map { it.toRemote() })
        } catch (throwable: Throwable) {
            // Restore the cached properties when the remote update fails
            if (refreshCacheImmediately) {
                // Restores the properties carried by the device argument, which is the state the
                // caller passed in, not a fresh read of the cache.
                deviceDao.updateProperties(device.id, device.properties.map { it.toLocal() })
            }
            // Rethrown after the rollback so the caller still sees the failure; when
            // refreshCacheImmediately is false nothing was written, so nothing is restored.
            throw throwable
        }
    }

    /**
     * A volume below 1 counts as muted, e.g. 0 sends (0, muted) and 5 sends (5, unmuted). The
     * cache step runs first, then the Landedex API is called with the device's externalId. The
     * device must be cached, because a missing row reaches the non-null assertion and throws
     * before any remote call.
     */
    suspend fun setOpenerVolumeLandedex(deviceId: String, volume: Int) {
        val device = deviceDao.getDevice(deviceId)
        val properties = device?.properties?.map { it.toDomain() }
        val isMuted = volume < 1
        updateVolumeProperties(deviceId, properties, volume, isMuted)
        doorOpenerLandedexRest.setVolume(
            device?.externalId!!, DoorOpenerCallVolumeLandedexRequest(volume, isMuted)
        )
    }

    /**
     * Muting keeps the cached speaker volume, e.g. volume 4 sends (4, muted). Unmuting from volume
     * 0 restores DOOR_OPENER_DEFAULT_VOLUME, so it sends (7, unmuted), and a missing or
     * non-integer volume property also falls back to 7.
     */
    suspend fun setOpenerIsMuteLandedex(deviceId: String, isMuted: Boolean) {
        val device = deviceDao.getDevice(deviceId)
        val properties = device?.properties?.map { it.toDomain() }
        var volume = properties?.find { it.name == PropertyNames.SPEAKER_VOL.key }?.value?.asIntOrNull()
            ?: DOOR_OPENER_DEFAULT_VOLUME
        if (!isMuted && volume == 0) volume = DOOR_OPENER_DEFAULT_VOLUME
        updateVolumeProperties(deviceId, properties, volume, isMuted)
        doorOpenerLandedexRest.setVolume(
            device?.externalId!!, DoorOpenerCallVolumeLandedexRequest(volume, isMuted)
        )
    }

    /**
     * Rewrites the mute and volume speaker properties inside the cached property list of a door
     * opener.
     */
    private suspend fun updateVolumeProperties(
        deviceId: String,
        properties: List<Property>?,
        newVol: Int,
        isMuted: Boolean,
    ) {
        // A device with no cached row has no cached properties, so the cache step is skipped
        // entirely.
        if (properties == null) return
        val spMute = properties.find { it.name == PropertyNames.SPEAKER_MUTE.key }
            ?.let { CoreProperty(it.name, isMuted) }
        val spVol = properties.find { it.name == PropertyNames.SPEAKER_VOL.key }
            ?.let { CoreProperty(it.name, newVol) }
        // Both speaker properties must already exist; if either is missing, the merge below gets
        // an empty list and the cached properties are passed on unchanged.
        val volProperties = if (spMute != null && spVol != null) listOf(spMute, spVol) else emptyList()
        // Goes through the id-based overload, which reloads the row and skips the DeviceRest call
        // when the cached row has the door opener type; whether the cache is written depends on
        // that overload's refreshCacheImmediately default.
        updateDeviceProperties(
            deviceId,
            deviceType = Device.KnownDeviceType.DOOR_OPENER.code,
            combineDeviceProperties(properties, volProperties)
        )
    }

    override suspend fun updateDeviceProperties(
        deviceId: String,
        deviceType: Int,
        properties: List<Property>,
        refreshCacheImmediately: Boolean,
    ) {
        // A cached device takes the merge, optimistic write and rollback path; an uncached id only
        // sends the properties to the server under the given deviceType.
        val device = deviceDao.getDevice(deviceId)
        if (device != null) {
            updateDeviceProperties(device.toDomain(), properties, refreshCacheImmediately)
        } else {
            deviceRest.putDeviceProperties(deviceType, deviceId, properties.map { it.toRemote() })
        }
    }

    override suspend fun updateDevicePropertiesCache(device: DeviceWithRelations, properties: List<Property>) {
        // Cache-only update using the same merge by name; nothing is sent to the server.
        val updatedDeviceProperties = combineDeviceProperties(device.properties, properties)
        deviceDao.updateProperties(device.id, updatedDeviceProperties.map { it.toLocal() })
    }

    override suspend fun setDeviceLocation(deviceType: Int, deviceId: String, locationId: String) {
        // The server's reply is cached through updateDeviceInfo, so the new location reaches the
        // cache only once the request succeeds.
        deviceRest
            .putDeviceInfo(
                deviceType,
                deviceId,
                DeviceChangeInfoRequestSet(
                    DeviceChangeInfoRequest(
                        locationId = locationId,
                    )
                )
            )
            .updateDeviceInfo()
    }

    override suspend fun setDeviceRoom(deviceType: Int, deviceId: String, roomId: String?, roomName: String?, deviceName: String?) {
        // Only the name and room id are sent; updateDeviceInfo then refreshes the cached room name
        // from RoomsRepository using the room id in the reply.
        deviceRest
            .putDeviceInfo(
                deviceType,
                deviceId,
                DeviceChangeInfoRequestSet(
                    DeviceChangeInfoRequest(
                        deviceName = deviceName,
                        roomId = roomId,
                    )
                )
            )
            .updateDeviceInfo()
    }

    override suspend fun setDeviceName(deviceType: Int, deviceId: String, deviceName: String, roomId: String?) {
        // Only the name is sent, and the reply is cached the same way as in setDeviceLocation.
        deviceRest
            .putDeviceInfo(
                deviceType,
                deviceId,
                DeviceChangeInfoRequestSet(
                    DeviceChangeInfoRequest(
                        deviceName = deviceName,
                    )
                )
            )
            .updateDeviceInfo()
    }

    override suspend fun createRouter(request: CreateRouterRequest): CreateRouterRemote {
        // This creation call and the two below return the server's reply and write nothing to the
        // cache.
        return deviceRest.createRouter(request)
    }

    override suspend fun createDsrHub(request: CreateDsrHubRequest): DsrHubRemote {
        return deviceRest.createDsrHub(request)
    }

    override suspend fun createRouterGateway(deviceId: String) {
        deviceRest.createRouterGateway(deviceId)
    }

    override suspend fun deleteDevice(deviceType: Int, deviceId: String) {
        // Door openers are removed through the Landedex API and every other type through
        // DeviceRest.
        if (deviceType != Device.KnownDeviceType.DOOR_OPENER.code) {
            deviceRest.removeDevice(deviceType, deviceId)
        } else {
            doorOpenerLandedexRest.deleteDoorOpener(deviceId)
        }
        // Runs only after the remote removal has returned, so a failed request leaves the cached
        // row in place.
        deviceDao.delete(deviceId)
        // Deleting a router also resyncs the current location, when one is set.
        if (deviceType == Device.KnownDeviceType.ROUTER.code) locationsRepository.currentLocationId?.let {
            locationsRepository.syncLocation(it)
        }
    }

    override suspend fun setDevicesInfo(params: List<DeviceUpdateItem>) {
        // Batch update sent to the server only; the cache is not changed here.
        deviceRest.setDevicesProperties(params.map { it.toRemote() })
    }

    override fun disableShowAreaDetectionHelp() {
        shouldShowAreaDetectionHelp = false
    }

    override fun trackNeedShowAreaDetectionHelp(): Flow<Boolean> =
        featuresPreferencesStore.trackShouldShowAreaDetectionHelpPage()

    override suspend fun syncTypesDictionary(): Map<Int, Int> = onIO {
        // Each returned pair is kept twice: as delimited text for the preference set and as an
        // entry of the in-memory map.
        val types = deviceRest.getDeviceTypes()
        val typesLocalCache = HashSet<String>(types.size)
        val dictionary = types.associate { dto ->
            typesLocalCache.add(dto.deviceType.toString() + TYPES_DELIMITER + dto.commonType)
            dto.deviceType to dto.commonType
        }
        // Both the preference and the in-memory map are replaced only after the request has
        // succeeded, so a failure leaves the previous dictionary in use.
        deviceTypesDictionary = typesLocalCache
        typesDictionary = dictionary
        return@onIO dictionary
    }

    override suspend fun getChildren(parentId: String): List<DeviceWithRelations> = onIO {
        // Returns the cached rows whose parent is parentId, such as the children written by
        // updateDeviceInfo.
        return@onIO deviceDao.getChildren(parentId).map { it.toDomain() }
    }

    override suspend fun updateCacheBySocketEvent(event: SocketEvent) {
        // Only events for the device object type change the cache; all others return here.
        if (SocketObjectTypes.getByIndexOrNull(event.objectType) != SocketObjectTypes.DEVICE) return
        when (SocketEventType.getByIndexOrNull(event.eventType)) {
            SocketEventType.ADDED -> {
                val id = event.objectId
                // An ADDED event without an integer TYPE_ID property is dropped, because the fetch
                // needs the type.
                val deviceTypeInt = event.getIntProperty(PropertyNames.TYPE_ID.key) ?: return
                // Fetches the full device from the server instead of building it from the event.
                syncDevice(id, deviceTypeInt)
            }

            // Both delete event types remove the cached row.
            SocketEventType.DELETE, SocketEventType.DELETED -> deviceDao.delete(event.objectId)

            SocketEventType.STATE -> {
                // Blocked ids skip STATE events until unblockCacheUpdateByDeviceId removes them.
                if (blockedUpdateCacheIds.contains(event.objectId)) return
                // A STATE event for a device with no cached row is ignored. Otherwise the event
                // properties, after the bulb filter, are merged over the cached ones by name, and
                // the row's columns are refreshed from the merged list.
                deviceDao.getDevice(event.objectId)?.toDomain()?.let { deviceWithRelations ->
                    val mergedDevice: DeviceLocal = combineDeviceProperties(
                        deviceWithRelations.properties,
                        filterIgnoredDeviceProperties(
                            deviceWithRelations,
                            event.properties.map { it.toDeviceProperty() }
                        )
                    ).let { properties ->
                        deviceWithRelations
                            .toLocal(locationId = deviceWithRelations.locationId)
                            .adjustDeviceFieldsByProperties(properties)
                    }
                    // Writes the whole row, not only its properties.
                    deviceDao.update(mergedDevice)
                }
            }

            else -> Unit
        }
    }

    /**
     * For devices of common type 10036, which getDefaultDeviceName names a smart bulb, LEVEL and
     * COLOR_TEMPERATURE values from socket events are dropped so the cached values stay; every
     * other type passes unchanged.
     */
    private fun filterIgnoredDeviceProperties(device: DeviceWithRelations, properties: List<Property>): List<Property> {
        return if (getCommonType(device.type) == 10036) {
            properties.filterNot { property -> property.name in setOf(PropertyNames.LEVEL.key, PropertyNames.COLOR_TEMPERATURE.key) }
        } else {
            properties
        }
    }

    override suspend fun getDevices(locationId: String): List<DeviceWithRelations> = onIO {
        return@onIO deviceDao.getDevices(locationId).map { it.toDomain() }
    }

    override suspend fun getDevice(deviceId: String): DeviceWithRelations? = onIO {
        return@onIO deviceDao.getDevice(deviceId)?.toDomain()
    }

    override suspend fun getDeviceFromCurrentLocation(deviceId: String): DeviceWithRelations? = onIO {
        // A device cached under a different location gives null, as does an id with no cached row.
        getDevice(deviceId)?.takeIf { it.locationId == currentLocationId }
    }

    override suspend fun getDevicesByCategory(locationId: String, categories: List<String>): List<DeviceRemote> = onIO {
        // Remote call only; the result is not cached.
        return@onIO deviceRest.getDevicesByCategory(locationId, categories)
    }

    /**
     * Maps each emission of the category table to domain models.
     */
    override fun trackDeviceCategories(): Flow<List<DeviceCategory>> =
        deviceCategoryDao.trackDeviceCategories().map { localCategories ->
            localCategories.map { localCategory ->
                localCategory.toDomain()
            }
        }

    override suspend fun getDeviceCategoryByType(deviceType: Int): DeviceCategory = onIO {
        return@onIO deviceCategoryDao.getDeviceCategory(deviceType).toDomain()
    }

    override suspend fun syncDeviceCategories(): List<DeviceCategory> = onIO {
        // Fetches the category list for the configured remote config version and replaces the
        // whole category table with it.
        val localCategories = appConfigRest.deviceList(appConfig.remoteConfigVersion).data.map { remoteCategory ->
            remoteCategory.toLocal()
        }
        deviceCategoryDao.clearAndUpdateCategories(localCategories)
        // Returns the list that was just written, not a fresh read of the table.
        return@onIO localCategories.map { it.toDomain() }
    }

    override suspend fun createCamera(deviceType: Int, cameraRequest: NewCameraRequest): String = onIO {
        // Returns only the id from the server's reply; the new camera is not cached here.
        return@onIO deviceRest.createCamera(deviceType, cameraRequest).id
    }

    override suspend fun createDevice(deviceType: Int, virtualDeviceRequest: VirtualDeviceRequest): String = onIO {
        return@onIO deviceRest.createDevice(deviceType, virtualDeviceRequest).id
    }

    /**
     * Each call lists every device of the location from the server, not from the cache. A device
     * matches when the first property named CAMERA_PID or PARTNER_DEVICE_ID has a value equal to
     * landeDexId, and no match gives null.
     */
    override suspend fun getDeviceMtsIdByLandeDexId(landeDexId: String, locationId: String): String? = onIO {
        return@onIO deviceRest.getDevices(locationId)
            .asSequence()
            .filter {
                // Only Landedex camera types and the two door opener types are searched.
                Device.isLandedexCameraType(it.type) ||
                        listOf(
                            Device.KnownDeviceType.DOOR_OPENER.code,
                            Device.KnownDeviceType.DOOR_OPENER_TARGET.code
                        ).contains(it.type)
            }
            .map { device -> device.id to device.properties }
            .toList()
            // The last device whose public id matches wins
            .fold(null as String?) { foundId, (deviceId, deviceProperties) ->
                val publicId = deviceProperties.firstOrNull { property ->
                    property.name == PropertyNames.CAMERA_PID.key ||
                            property.name == PropertyNames.PARTNER_DEVICE_ID.key
                }?.value
                if (publicId == landeDexId) deviceId else foundId
            }
    }

    /**
     * The lookup runs once, when this is called; the returned flow follows that one id and does
     * not search again if a matching device appears later.
     */
    override suspend fun trackCameraDeviceByPublicId(cameraPublicId: String): Flow<DeviceWithRelations?> =
        currentLocationId.let { locationId ->
            val deviceId = getDeviceMtsIdByLandeDexId(landeDexId = cameraPublicId, locationId = locationId).orEmpty()
            trackDevice(deviceId)
        }

    /**
     * Same server lookup as trackCameraDeviceByPublicId, followed by a single cache read instead
     * of a flow.
     */
    override suspend fun getCameraDeviceByPublicId(cameraPublicId: String): DeviceWithRelations? =
        currentLocationId.let { locationId ->
            val deviceId = getDeviceMtsIdByLandeDexId(landeDexId = cameraPublicId, locationId = locationId).orEmpty()
            getDevice(deviceId)
        }

    override fun trackDevicesWithoutLocation(): Flow<List<DeviceWithRelations>> {
        // Excludes raw type 20000 by its raw code, not by common type, then sorts by common type
        // as trackDevices does.
        return deviceDao.trackNoLocationDevices().map { localDevices ->
            localDevices.filter { it.type != 20000 }.map { localDevice -> localDevice.toDomain() }.sortedByOrder()
        }
    }

    /**
     * Returns the stored preference value, which is not derived from trackDevicesWithoutLocation.
     */
    override fun getDevicesWithoutLocationCount(): Int = totalDevicesWithoutLocation

    override fun setDevicesWithoutLocationCount(count: Int) {
        totalDevicesWithoutLocation = count
    }

    override suspend fun createDevice(locationId: String, deviceType: Int, parameters: HashMap<String, Any?>): CreatedDevice {
        // Creates the device on the server and maps the reply; the cache is not updated here.
        return deviceRest.createMtsDevice(
            CreateDeviceRequest(locationId, deviceType, parameters)
        ).toDomain()
    }

    override suspend fun getDeviceInfo(deviceType: Int, deviceId: String): DeviceRemote {
        // Returns the raw server model without caching it, unlike syncDevice.
        return deviceRest.getDeviceInfo(deviceType, deviceId)
    }

    override fun blockCacheUpdateByDeviceId(deviceId: String) {
        // Takes effect for the next STATE event handled by updateCacheBySocketEvent; events
        // already processed are not undone.
        blockedUpdateCacheIds.add(deviceId)
    }

    override fun unblockCacheUpdateByDeviceId(deviceId: String) {
        blockedUpdateCacheIds.remove(deviceId)
    }

    override suspend fun startZigbeePairing(deviceType: Int, deviceId: String) {
        // Pass-through to the server, as is stopZigbeePairing.
        deviceRest.startZigbeePairing(deviceType, deviceId)
    }

    override suspend fun stopZigbeePairing(deviceType: Int, deviceId: String) {
        deviceRest.stopZigbeePairing(deviceType, deviceId)
    }

    /**
     * Unlike trackDevices, no location filter, toggle filter or sorting is applied.
     */
    override fun trackAllDevices(): Flow<List<DeviceWithRelations>> =
        deviceDao.trackAllDevices().map { localDevices ->
            localDevices.map { localDevice -> localDevice.toDomain() }
        }

    /**
     * Also unfiltered and unsorted.
     */
    override suspend fun getAllDevices(): List<DeviceWithRelations> = deviceDao.getAllDevices().map { it.toDomain() }

    override suspend fun getDeviceBySerialNumber(serialNumber: String): DeviceWithRelations? {
        // Reads the cache only; no server call is made.
        return deviceDao.getDeviceBySerialNumber(serialNumber)?.toDomain()
    }

    /**
     * Turns a server reply into a cached parent row plus child rows and returns the parent in
     * domain form.
     */
    private suspend fun DeviceRemote.updateDeviceInfo(): DeviceWithRelations {
        val oldDevice = deviceDao.getDevice(id)
        // The location comes from the response (a changed location, such as setDeviceLocation's,
        // reaches the cache here) and is kept from the cached row when the response has none. The
        // parent and order are kept from the cached row, and order is 0 for a device seen for the
        // first time.
        val locationId = this.locationId ?: oldDevice?.locationId
        // The room name is looked up in RoomsRepository by the reply's room id and is null when
        // the reply has no room or the room is unknown.
        val roomName = roomId?.let { roomRepository.getRoom(it)?.name }
        return toLocal(
            locationId = locationId,
            parentId = oldDevice?.parentId,
            order = oldDevice?.order ?: 0,
            roomName = roomName,
        ).also { device ->
            deviceDao.insertOrUpdate(device)
            // Children are written after the parent, each with the parent's id, location, room id
            // and room name, and with an order equal to its position in the reply, e.g. the third
            // child gets order 2.
            devices?.mapIndexed { index, child ->
                child.toLocal(
                    locationId = locationId,
                    parentId = id,
                    order = index,
                    roomId = roomId,
                    roomName = roomName,
                )
            }?.let { children -> deviceDao.insert(children) }
        }.toDomain()
    }

    private fun takeTypesDictionaryFromLocalCache() {
        // A missing or empty set falls back to the defaults. Any entry that fails to parse (null,
        // no delimiter or a non-numeric part) discards the whole persisted set, and the built-in
        // defaults are used instead.
        typesDictionary = deviceTypesDictionary?.takeIf { it.isNotEmpty() }?.runCatching {
            map { it!!.split(TYPES_DELIMITER) }.associate { it[0].toInt() to it[1].toInt() }
        }?.getOrNull() ?: getDefaultTypes()
    }

    /**
     * Built-in dictionary used when no usable persisted copy exists. Entries whose key and value
     * are equal make getCommonType return the raw type itself, and the partner entries take their
     * common type from Device.KnownDeviceType.
     */
    private fun getDefaultTypes(): Map<Int, Int> = mapOf(
        Device.KnownDeviceType.UNKNOWN.code to 10000,
        Device.KnownDeviceType.OPEN_SENSOR_ZIGBEE.code to 10014,
        10033 to 10033,
        10034 to 10034,
        Device.KnownDeviceType.SOCKET_ZIGBEE.code to 10035,
        Device.KnownDeviceType.LAMP_ZIGBEE.code to 10036,
        Device.KnownDeviceType.THERMOHEAD_ZIGBEE.code to 10037,
        Device.KnownDeviceType.MOTION_SENSOR_ZIGBEE.code to 10038,
        10045 to 10045,
        Device.KnownDeviceType.TSUD.code to 20000,
        Device.KnownDeviceType.LEAK_SENSOR_ZIGBEE.code to 10017,
        10018 to 10018,
        Device.KnownDeviceType.SMOKE_SENSOR_ZIGBEE.code to 10044,
        210035 to 10035,
        210036 to 10036,
        211001 to 15001,
        310035 to 10035,
        310036 to 10036,
        310043 to 10043,
        410035 to 10035,
        410036 to 10036,
        415002 to 15002,
        415003 to 15003,
        315004 to 15004,
        510038 to 10038,
        510014 to 10014,
        510017 to 10017,
        510035 to 10035,
        510036 to 10036,
        900036 to 900036,
        610036 to 10036,
        315047 to 15047,
        315046 to 15046,
        510034 to 10034,
        1015050 to 15050,
        710035 to 10035,
        710036 to 10036,
        815004 to 15004,
        715002 to 15002,
        1210035 to 10035,
        1210036 to 10036,
        1110036 to 10036,
        1110035 to 10035,
        1110043 to 10043,
        1310036 to 10036,
        Device.KnownDeviceType.ROUTER.code to 100003,
        315002 to 15002,
        Device.KnownDeviceType.TEMPERATURE_PRESSURE_SENSOR_ZIGBEE.code to 10062,
        1110056 to 10056,
        Device.KnownDeviceType.CAMERA_LANDEDEX.code to 15050,
        Device.KnownDeviceType.CAMERA_BATTERY_LANDEDEX.code to 15051,
        Device.KnownDeviceType.CAMERA_PTZ_BACKEND.code to 15052,
        Device.KnownDeviceType.GAS_SENSOR_ZIGBEE.code to 10047,
        Device.KnownDeviceType.DSR_HUB.code to 100005,
        Device.KnownDeviceType.HUMIDIFIER_DAICHI.code to 15060,
        Device.KnownDeviceType.CAMERA_BACKEND.code to 15050,
        Device.KnownDeviceType.CAMERA_BATTERY_BACKEND.code to 15051,
        Device.KnownDeviceType.CONDITIONER_DAICHI.code to 15046,
        Device.KnownDeviceType.DOOR_OPENER.code to 15070,
        Device.KnownDeviceType.SOCKET_PARTNER.code to Device.KnownDeviceType.SOCKET_PARTNER.commonType,
        Device.KnownDeviceType.SOCKET_PARTNER_WITHOUT_METRICS.code to Device.KnownDeviceType.SOCKET_PARTNER_WITHOUT_METRICS.commonType,
        Device.KnownDeviceType.SMART_RGBW_E14_LIGHT_BULB_PARTNER.code to Device.KnownDeviceType.SMART_RGBW_E14_LIGHT_BULB_PARTNER.commonType,
        Device.KnownDeviceType.SMART_RGBW_E27_LIGHT_BULB_PARTNER.code to Device.KnownDeviceType.SMART_RGBW_E27_LIGHT_BULB_PARTNER.commonType,
        Device.KnownDeviceType.SMART_RGBW_GU10_LIGHT_BULB_PARTNER.code to Device.KnownDeviceType.SMART_RGBW_GU10_LIGHT_BULB_PARTNER.commonType,
        Device.KnownDeviceType.SMART_RGBW_GU53_LIGHT_BULB_PARTNER.code to Device.KnownDeviceType.SMART_RGBW_GU53_LIGHT_BULB_PARTNER.commonType,
        Device.KnownDeviceType.SMART_RGBW_GX53_LIGHT_BULB_PARTNER.code to Device.KnownDeviceType.SMART_RGBW_GX53_LIGHT_BULB_PARTNER.commonType,
        Device.KnownDeviceType.SMART_RGB_FILAMENT_LIGHT_BULB_PARTNER.code to Device.KnownDeviceType.SMART_RGB_FILAMENT_LIGHT_BULB_PARTNER.commonType,
        Device.KnownDeviceType.SMART_WHITE_FILAMENT_LIGHT_BULB_PARTNER.code to Device.KnownDeviceType.SMART_WHITE_FILAMENT_LIGHT_BULB_PARTNER.commonType,
        Device.KnownDeviceType.SMART_LED_STRIP_PARTNER.code to Device.KnownDeviceType.SMART_LED_STRIP_PARTNER.commonType,
        Device.KnownDeviceType.SMART_CEILING_LIGHT_PARTNER.code to Device.KnownDeviceType.SMART_CEILING_LIGHT_PARTNER.commonType,
        Device.KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER.code to Device.KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER.commonType,
        Device.KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER_V2.code to Device.KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER_V2.commonType,
        Device.KnownDeviceType.SMART_KETTLE_PARTNER.code to Device.KnownDeviceType.SMART_KETTLE_PARTNER.commonType,
        Device.KnownDeviceType.SPI_HUMIDIFIER_PARTNER.code to Device.KnownDeviceType.SPI_HUMIDIFIER_PARTNER.commonType,
        Device.KnownDeviceType.CAMERA_LEG_ZENTARIX.code to Device.KnownDeviceType.CAMERA_LEG_ZENTARIX.commonType,
    )

    /**
     * Builds a DeviceState for device events and returns null for any other object type. The type
     * comes from the event's deviceType or, when that is null, from the integer TYPE_ID property,
     * so it can still be null.
     */
    internal fun getDeviceState(event: SocketEvent): DeviceState? {
        return if (SocketObjectTypes.getByIndexOrNull(event.objectType) == SocketObjectTypes.DEVICE) {
            DeviceState(
                deviceId = event.objectId,
                deviceType = event.deviceType ?: event.getIntProperty(PropertyNames.TYPE_ID.key),
                properties = event.properties.map { socketProperty -> socketProperty.toDeviceProperty() },
            )
        } else {
            null
        }
    }

    /**
     * Orders devices by their common type (see [getCommonType]), keeping the given order among
     * devices of one type; the dictionary it reads is why the type-dictionary flow re-emits lists.
     */
    private fun List<DeviceWithRelations>.sortedByOrder(): List<DeviceWithRelations> =
        sortedBy { getCommonType(it.type) }

    /**
     * Keyed by property name, with new values replacing old ones; old names keep their position
     * and names found only in the new list are appended. For example, cached [a=1, b=2] merged
     * with [b=5, c=3] gives [a=1, b=5, c=3]. Within one list, a repeated name keeps its last
     * entry.
     */
    private fun combineDeviceProperties(oldProperties: List<Property>, newProperties: List<Property>): List<Property> {
        val oldPropertiesMap = oldProperties.associateBy { it.name }
        val newPropertiesMap = newProperties.associateBy { it.name }
        return (oldPropertiesMap + newPropertiesMap).values.toList()
    }

    /**
     * Copies the merged properties into the row's columns. Each column takes its property's value
     * when present and of the right form (String by cast, Int or Boolean by parsing) and otherwise
     * keeps the cached value. Because the list merges cached and event properties, a column
     * follows a cached property even when the event did not carry it.
     */
    private fun DeviceLocal.adjustDeviceFieldsByProperties(properties: List<Property>): DeviceLocal {
        return copy(
            type = properties.find { it.name == PropertyNames.DEVICE_TYPE_UNDERSCORES.key }?.value?.asIntOrNull() ?: this.type,
            groupType = properties.find { it.name == PropertyNames.DEVICE_GROUP_TYPE.key }?.value as? String ?: this.groupType,
            name = properties.find { it.name == PropertyNames.DEVICE_NAME.key }?.value as? String ?: this.name,
            serialNumber = properties.find { it.name == PropertyNames.DEVICE_SERIAL_NUMBER.key }?.value as? String ?: this.serialNumber,
            isOnline = properties.find { it.name == PropertyNames.DEVICE_ONLINE.key }?.value?.toBooleanOrNull() ?: this.isOnline,
            isFavorite = properties.find { it.name == PropertyNames.IS_FAVORITE.key }?.value?.toBooleanOrNull() ?: this.isFavorite,
            properties = properties.map { it.toLocal() },
            gatewayId = properties.find { it.name == PropertyNames.GETAWAY_ID.key }?.value as? String ?: this.gatewayId,
            roomId = properties.find { it.name == PropertyNames.ROOM_ID.key }?.value as? String ?: this.roomId,
            roomName = properties.find { it.name == PropertyNames.ROOM_NAME.key }?.value as? String ?: this.roomName,
            iconId = properties.find { it.name == PropertyNames.ICON_ID.key }?.value as? String ?: this.iconId,
        )
    }

    private companion object {
        /**
         * Separator between the raw and common type in the persisted dictionary strings.
         */
        const val TYPES_DELIMITER = "_"
        /**
         * Volume used when the door opener has no readable volume, or when it is unmuted at volume
         * 0.
         */
        const val DOOR_OPENER_DEFAULT_VOLUME = 7
    }

    internal fun List<DeviceLocal>.filterFeatureToggleEnabledDevices(): List<DeviceLocal> {
        // Read once per call, while the camera toggles below are read again for each matching
        // device.
        val isDoorOpenerFeatureEnabled = featureToggle.isEnabled(FeatureToggleType.DOOR_OPENER)

        return this.filter {
            // Door opener and camera types are kept only while their feature toggle is on; every
            // other type is kept.
            when (it.type) {
                Device.KnownDeviceType.DOOR_OPENER.code,
                Device.KnownDeviceType.DOOR_OPENER_TARGET.code,
                    -> isDoorOpenerFeatureEnabled

                Device.KnownDeviceType.CAMERA_BACKEND.code -> featureToggle.isEnabled(FeatureToggleType.CAMERA_LEG_SH)

                Device.KnownDeviceType.CAMERA_LANDEDEX.code -> featureToggle.isEnabled(FeatureToggleType.CAMERA_LEG_LANDEDEX)

                Device.KnownDeviceType.CAMERA_BATTERY_BACKEND.code -> featureToggle.isEnabled(FeatureToggleType.CAMERA_BATTERY_SH)

                Device.KnownDeviceType.CAMERA_BATTERY_LANDEDEX.code -> featureToggle.isEnabled(FeatureToggleType.CAMERA_BATTERY_LANDEDEX)

                Device.KnownDeviceType.CAMERA_PTZ_BACKEND.code -> featureToggle.isEnabled(FeatureToggleType.CAMERA_PTZ_SH)

                else -> true
            }
        }
    }

}
