/*
 * Builds the list of device widgets for the current location, grouped by room, and keeps it live.
 * trackDevices follows the current location id and combines that location's devices with the
 * data-actualized flag and firmware versions. It filters the devices through feature toggles and
 * maps them into preview items held in devicesFlow, which content exposes. Subscribing to content
 * starts that tracking plus a second pipeline that applies batched device state pushes to single
 * widgets. Widget taps and switches open detail, calibration, camera, door opener or offline
 * screens, or send a property update in appScope while the widget shows an in-progress flag.
 * Errors from tracking or from a location change reach subscribers by overriding the error in
 * state.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Group
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsActionGroup
import ru.dortavo.smarthome.core.infra.analytics.model.Devices
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.add
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.HeatingMode
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getInt
import ru.dortavo.smarthome.features.devices.domain.isTurnedOn
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineModal
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationStatus
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.DsrHubScreens
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.DevicePreviewUi
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.DevicePreviewUiMapper
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.Room
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase
import ru.dortavo.smarthome.features.location.domain.LocationNotExistException
import ru.dortavo.smarthome.features.location.domain.LocationNotSyncedException
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase

/**
 * Holds one screen's content: a map from Room to widget groups, with the synthetic all-devices
 * room always first once devices are loaded.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class CurrentLocationDevicesContentHolder @Inject constructor(
    internal val locationsRepository: LocationsRepository,
    private val camerasRepository: CamerasRepository,
    internal val syncCurrentLocation: SyncCurrentLocationUseCase,
    private val router: Router,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val resources: ResourcesProvider,
    internal val devicesRepository: DevicesRepository,
    private val mapper: DevicePreviewUiMapper,
    private val appScope: CoroutineScope,
    private val changeCurrentLocationUseCase: ChangeCurrentLocationUseCase,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val featureToggle: FeatureToggle,
    internal val integrationRepository: IntegrationRepository,
    private val refreshUseCase: ExternalDeviceStateRefreshUseCase,
    private val featuresPreferencesStore: FeaturesPreferencesStore,
    internal val cameraScreenManager: CameraScreenManager,
    ioDispatcher: CoroutineDispatcher
) : BaseContentHolder<Map<Room, List<Group>>>() {
    /**
     * Supervisor scope on the IO dispatcher, so a failure in one launched child (state tracking,
     * camera opening, location change) does not cancel the others.
     */
    override val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Remembers the device-tracking coroutine so that trackDevices can skip a second launch in the
     * holder's own scope, or cancel and replace the job when an external scope is passed.
     */
    private var trackDevicesJob: Job? = null

    /**
     * Set by the tracking pipeline's catch and by changeLocation; while non-null it replaces the
     * error of every emitted state. changeLocation clears it before switching.
     */
    internal val forcedErrorState = MutableStateFlow<Throwable?>(null)
    /**
     * Each base state is re-emitted with the forced error when there is one. For example, a state
     * with error = null and a forced IOException is delivered with error = IOException, and the
     * state's other fields are left as they were.
     */
    override val state: Flow<ContentState<Map<Room, List<Group>>>>
        get() = super.state.combine(forcedErrorState) { state, forcedError ->
            if (forcedError != null) state.copy(error = forcedError) else state
        }

    /**
     * Subscribers never see the initial null of devicesFlow, so the first emission is a loaded
     * room map.
     */
    override val content: Flow<Map<Room, List<Group>>>
        get() = devicesFlow.onSubscription {
            // Runs on every new subscription. In the holder's own scope it is a no-op while the
            // previous tracking job is still active.
            trackDevices(scope)
            // Launches a fresh state-application coroutine in scope each time a subscriber
            // arrives.
            startDevicesStateTracking()
        }.filterNotNull()

    /**
     * Latest device list from the repository, with properties patched by incoming state pushes.
     * The state pipeline reads it to find the device that a push refers to.
     */
    internal var devicesList = listOf<DeviceWithRelations>()

    // id устройств, для которых в данный момент отправляется изменение состояния
    private val inProgressIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * The single source of the widget map. It is null until the first tracking emission, and it is
     * replaced whole by tracking or patched per item by updateDeviceUi.
     */
    private val devicesFlow = MutableStateFlow<Map<Room, List<Group>>?>(null)

    /**
     * Starts false and turns true only after integrations have synced. It feeds into every
     * preview, and widget taps are ignored while it is false.
     */
    internal val isDataActualized = MutableStateFlow(false)
    /**
     * Device types whose latest firmware versions are looked up. It is rewritten only when the set
     * of types actually changes.
     */
    internal val firmwareDeviceTypes = MutableStateFlow<List<Int>>(emptyList())
    /**
     * Cold: each collector calls getLastFirmwareVersion once per type on every type change, and a null
     * version (or a failed lookup) becomes an empty string.
     */
    internal val firmwareVersions: Flow<Map<Int, String>> = FirmwareVersionsFlow(firmwareDeviceTypes, this)
        .map { versions -> versions.mapValues { it.value.orEmpty() } }

    /**
     * Clearing inProgressIds first drops any spinners left over from requests made before this
     * refresh.
     */
    override suspend fun syncContent(force: Boolean) {
        inProgressIds.clear()
        // coroutineScope suspends until both syncs finish. An exception thrown by syncIntegrations
        // leaves this block and cancels the location sync as well.
        coroutineScope {
            // Runs syncLocations. The onFailure block falls back to syncing just the current
            // location.
            launchSuspendCatching(
                onFailure = {
                    syncCurrentLocation()
                },
                action = {
                    locationsRepository.syncLocations()
                }
            )
            launch {
                integrationRepository.syncIntegrations()
                // Only reached when syncIntegrations returns normally, so a failed integration
                // sync leaves the widgets non-actualized.
                isDataActualized.value = true
            }
        }
    }

    /**
     * If a different scope is passed, any previous job is cancelled and tracking restarts there.
     * If the holder's own scope is passed and a job is active, nothing happens. Otherwise a new
     * job is launched.
     */
    fun trackDevices(scope: CoroutineScope) {
        if (scope != this.scope) {
            trackDevicesJob?.cancel()
        } else if (trackDevicesJob?.isActive == true) {
            return
        }
        trackDevicesJob = scope.launch {
            // transformLatest cancels the previous location's device subscription as soon as a new
            // non-null location id arrives, so widgets of two locations are never mixed.
            locationsRepository.trackCurrentLocationId()
                .filterNotNull()
                .transformLatest { locationId ->
                    emitAll(
                        combine(
                            devicesRepository.trackDevices(locationId),
                            isDataActualized,
                            firmwareVersions,
                            ::Triple
                        ).map { (devices, actualized, firmwares) ->
                            devicesList = devices
                            // Collects the raw type of each device, duplicates included.
                            val types = devices.map { it.type }
                            val currentTypes = firmwareDeviceTypes.value
                            // Compares the type lists as sets, so neither order nor duplicates
                            // count. For example, current [1, 2] and new [2, 1, 1] are treated as
                            // equal and nothing is written. This matters because writing the field
                            // re-runs the firmware lookups feeding this same combine, and a
                            // StateFlow only skips values that are equal lists.
                            if (!(currentTypes.containsAll(types) && types.containsAll(currentTypes))) {
                                firmwareDeviceTypes.value = types
                            }
                            // Gateways are removed, camera ids are attached, and devices are
                            // hidden when their feature toggle is off.
                            val rootDevices = getRootDevices(devices)
                            // The all-devices entry is added first, and the map keeps insertion
                            // order, so getRoomByPosition(0) is that room. Each root device then
                            // appears twice: under the all-devices room and under its own Room.
                            val rooms = mapOf(ALL_DEVICES_ROOM to rootDevices) +
                                rootDevices.groupBy { device ->
                                    Room(device.roomId, device.roomName)
                                }
                            // Widgets in the all-devices room are built with the room name shown.
                            // Widgets in the per-room lists are built without it.
                            toUI(rooms, actualized, firmwares)
                        }
                    )
                }
                .catch { forcedErrorState.value = it }
                .collect(devicesFlow)
        }
    }

    /**
     * Suspends because a camera lookup may be needed for each device. Device order is kept.
     */
    internal suspend fun getRootDevices(devices: List<DeviceWithRelations>): List<DeviceWithRelations> {
        // общие типы камер
        val cameraTypes = listOf(15050, 15051, 15052)
        // A camera-type device with no CAMERA_ID property and a non-empty externalId gets a
        // CAMERA_ID property looked up by that public id. The value is null when no camera
        // matches.
        return devices
            .filter { isNotGateway(it) }
            .map { device ->
                val commonType = devicesRepository.getCommonType(device.type)
                // Devices with a null or empty externalId are passed through unchanged, since
                // there is no public id to look up.
                val deviceId = device.externalId
                if (commonType in cameraTypes &&
                    device.properties.getInt(PropertyNames.CAMERA_ID.key) == null && !deviceId.isNullOrEmpty()
                ) {
                    device.copy(
                        properties = device.properties.add(
                            Property(
                                PropertyNames.CAMERA_ID.key,
                                camerasRepository.getCameraByPublicId(deviceId)?.id
                            )
                        )
                    )
                } else device
            }
            .filter {
                // A device is dropped as soon as it matches any type whose toggle is disabled.
                // Devices matching none of the listed types are always kept. Some checks compare
                // the exact device type and others the common type.
                !it.checkCameraDisabledByToggle(
                    CameraType.PTZ_BACKEND_AI,
                    FeatureToggleType.CAMERA_PTZ_SH
                ) &&
                    !it.checkCameraDisabledByToggle(
                        CameraType.MTS_BACKEND_AI,
                        FeatureToggleType.CAMERA_LEG_SH
                    ) &&
                    !it.checkCameraDisabledByToggle(
                        CameraType.LEG_ZENTARIX,
                        FeatureToggleType.CAMERA_LEG_ZENTARIX
                    ) &&
                    !it.checkCameraDisabledByToggle(
                        CameraType.MTS_LANDEDEX,
                        FeatureToggleType.CAMERA_LEG_LANDEDEX
                    ) &&
                    !it.checkCameraDisabledByToggle(
                        CameraType.BATTERY_BACKEND_AI,
                        FeatureToggleType.CAMERA_BATTERY_SH
                    ) &&
                    !it.checkCameraDisabledByToggle(
                        CameraType.BATTERY_LANDEDEX,
                        FeatureToggleType.CAMERA_BATTERY_LANDEDEX
                    ) &&
                    !it.isDeviceCommonTypeToggleDisabled(
                        10047,
                        FeatureToggleType.SENSOR_GAS
                    ) &&
                    !it.isDeviceTypeToggleDisabled(
                        Device.KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER.code,
                        FeatureToggleType.SPI_VACUUM_CLEANER
                    ) &&
                    !it.isDeviceTypeToggleDisabled(
                        Device.KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER_V2.code,
                        FeatureToggleType.SPI_VACUUM_CLEANER_V2
                    ) &&
                    !it.isDeviceCommonTypeToggleDisabled(
                        10037,
                        FeatureToggleType.THERMOSTAT
                    ) &&
                    !it.isDeviceTypeToggleDisabled(
                        Device.KnownDeviceType.SMART_KETTLE_PARTNER.code,
                        FeatureToggleType.SPI_KETTLE
                    ) &&
                    !it.isDeviceCommonTypeToggleDisabled(
                        15046,
                        FeatureToggleType.CONDITIONER
                    ) &&
                    !it.isDeviceTypeToggleDisabled(
                        Device.KnownDeviceType.SPI_HUMIDIFIER_PARTNER.code,
                        FeatureToggleType.SPI_HUMIDIFIER
                    ) &&
                    !it.isDeviceTypeToggleDisabled(
                        Device.KnownDeviceType.HUMIDIFIER_DAICHI.code,
                        FeatureToggleType.HUMIDIFIER
                    )
            }
    }

    /**
     * Translates the camera type into its device type, then applies the exact-type toggle check.
     */
    private fun DeviceWithRelations.checkCameraDisabledByToggle(
        cameraType: CameraType,
        toggleType: FeatureToggleType
    ) = isDeviceTypeToggleDisabled(CameraType.getDeviceType(cameraType), toggleType)

    /**
     * True only when this device has exactly the given type and the toggle is off.
     */
    private fun DeviceWithRelations.isDeviceTypeToggleDisabled(
        deviceType: Int,
        toggleType: FeatureToggleType
    ) = type == deviceType && !featureToggle.isEnabled(toggleType)

    /**
     * Same as the exact-type check, but matches on the repository's common type, so every device
     * type that maps to that common type is covered.
     */
    private fun DeviceWithRelations.isDeviceCommonTypeToggleDisabled(
        commonType: Int,
        toggleType: FeatureToggleType
    ) = devicesRepository.getCommonType(type) == commonType &&
        !featureToggle.isEnabled(toggleType)

    /**
     * Применяет приходящие состояния устройств к показанным виджетам.
     */
    private fun startDevicesStateTracking() {
        // Each state push is wrapped as a one-item list and gathered into batches over 300 ms of
        // quiet. The batches are paired with the current firmware versions and debounced again,
        // and empty batches are dropped.
        scope.launch {
            devicesRepository.deviceStateObservable.map { listOf(it) }
                .accumulateBatches(DEBOUNCE)
                .combine(firmwareVersions) { devicesState, firmwares -> devicesState to firmwares }
                .debounce(DEBOUNCE)
                .filter { (devicesState, _) -> devicesState.isNotEmpty() }
                .onEach { (devicesState, firmwares) ->
                    devicesState.forEach { newState ->
                        val device = devicesList.firstOrNull { it.id == newState.deviceId }
                            ?: return@forEach
                        // Only properties that the device already has are replaced. Properties it
                        // lacks are ignored, see update below.
                        val updatedDevice = device.updateProperties(newState.properties)
                        // Writes the patched device back so that later pushes build on it, even
                        // when no widget is redrawn.
                        devicesList = devicesList.map { deviceWithRelations ->
                            if (deviceWithRelations.id == updatedDevice.id) updatedDevice else deviceWithRelations
                        }
                        // Returns null when the pushed properties do not say whether the device is
                        // on, and in that case no widget is redrawn.
                        defaultDevicePreview(
                            newState.properties,
                            updatedDevice,
                            isDataActualized.value,
                            isInAllDevices(updatedDevice.id),
                            firmwares
                        )?.let { updateDeviceUi(it) }
                    }
                }.collect()
        }
    }

    /**
     * Gathers the items of all batches until the flow has been quiet for timeoutMillis, then
     * emits them together as one batch.
     */
    private fun <T> Flow<List<T>>.accumulateBatches(timeoutMillis: Long): Flow<List<T>> {
        // The buffer belongs to this one returned flow. The lock guards it because the debounce
        // producer coroutine adds items while the downstream map drains them. For example, batches
        // [a] and [b] arriving 100 ms apart, followed by 300 ms of silence, come out as a single
        // [a, b].
        val pending = mutableListOf<T>()
        // Every incoming batch is appended before debounce decides whether to forward it, so
        // batches that debounce discards still end up in the buffer.
        return onEach { batch -> synchronized(pending) { pending.addAll(batch) } }
            .debounce(timeoutMillis)
            .map { synchronized(pending) { pending.toList().also { pending.clear() } } }
            .filter { it.isNotEmpty() }
    }

    /**
     * Clearing the in-progress mark here ends the spinner once the backend has reported a definite
     * on/off state for the device.
     */
    internal fun defaultDevicePreview(
        properties: List<ru.dortavo.smarthome.features.devices.domain.Property>,
        device: DeviceWithRelations,
        actualized: Boolean,
        showRoomName: Boolean,
        firmwares: Map<Int, String>
    ): DevicePreviewUi? = properties.isTurnedOn()?.let { isTurnedOn ->
        inProgressIds.remove(device.id)
        // The device's on/off representation is set from the pushed properties before the preview
        // is rebuilt.
        createDevicePreview(
            updateDeviceTurnedOn(device, isTurnedOn, properties),
            actualized,
            showRoomName,
            firmwares
        )
    }

    // 20000 — общий тип шлюза
    private fun isNotGateway(device: DeviceWithRelations) =
        devicesRepository.getCommonType(device.type) != 20000

    // 10037 — общий тип термоголовки
    private fun isThermohead(device: DeviceWithRelations) =
        devicesRepository.getCommonType(device.type) == 10037

    /**
     * A thermohead whose CALIBRATION_STATUS property is missing counts as not calibrated, because
     * the null value is not equal to the success key.
     */
    private fun isNotCalibrated(device: DeviceWithRelations) = isThermohead(device) &&
        device.properties
            .firstOrNull { it.name == PropertyNames.CALIBRATION_STATUS.key }
            ?.value != CalibrationStatus.SUCCESS.key

    /**
     * properties is used only for common type 15060. When it is omitted, that type falls back to
     * the STATE property as well.
     */
    private fun updateDeviceTurnedOn(
        device: DeviceWithRelations,
        isTurnedOn: Boolean,
        properties: List<ru.dortavo.smarthome.features.devices.domain.Property>? = null
    ) = if (isThermohead(device)) {
        // For thermoheads, the on/off state is expressed through the heating mode: the enum name,
        // lowercased.
        if (isTurnedOn) {
            device.updateProperty(PropertyNames.HEATING_MODE.key, HeatingMode.HEATING.name.lowercase())
        } else {
            device.updateProperty(PropertyNames.HEATING_MODE.key, HeatingMode.SHUT.name.lowercase())
        }
    } else if (devicesRepository.getCommonType(device.type) == 15060) {
        // For common type 15060, a reported empty tank is recorded in EMPTY_TANK and STATE is left
        // untouched. If the tank flag is missing or false, STATE is set instead.
        val isTankEmpty = properties?.getBoolean(PropertyNames.EMPTY_TANK.key) ?: false
        if (isTankEmpty) {
            device.updateProperty(PropertyNames.EMPTY_TANK.key, isTankEmpty)
        } else {
            device.updateProperty(PropertyNames.STATE.key, isTurnedOn)
        }
    } else {
        // updateProperty changes only a property that already exists. If the device has no STATE
        // property, nothing changes.
        device.updateProperty(PropertyNames.STATE.key, isTurnedOn)
    }

    /**
     * Room keys and their order are kept. The room name is shown only for widgets in the synthetic
     * all-devices room.
     */
    internal fun toUI(
        rooms: Map<Room, List<DeviceWithRelations>>,
        actualized: Boolean,
        firmwares: Map<Int, String>
    ): Map<Room, List<Group>> = rooms.mapValues { (room, devices) ->
        devices.map { device ->
            createDevicePreview(device, actualized, room.roomId == ALL_DEVICES_ID, firmwares)
        }
    }

    /**
     * Every callback captures this device, the actualized flag and the firmware map as they were
     * at build time. The in-progress flag is also read once, here.
     */
    private fun createDevicePreview(
        device: DeviceWithRelations,
        actualized: Boolean,
        showRoomName: Boolean,
        firmwares: Map<Int, String>
    ) = mapper.map(
        device = device,
        isDataActualized = actualized,
        latestFirmwareVersion = firmwares[device.type] ?: "",
        isInProgress = isTurningInProgress(device.id),
        isRoomShown = showRoomName,
        onClick = { onWidgetClicked(device) },
        switchTurnState = { state ->
            onSwitchButtonClicked(
                device,
                state,
                actualized,
                firmwares
            )
        },
        offlineState = {
            if (getUnsupportedCommonTypes().contains(
                    devicesRepository.getCommonType(device.type)
                )
            ) {
                // These common types are always sent to showDevice, which routes them by common
                // type, rather than to an offline screen.
                showDevice(device)
            } else if (device.isUnavailable) {
                // A device flagged as unavailable gets the modal with a help link, not the offline
                // screen.
                router.navigateTo(
                    DeviceOfflineModal.tsudOffline(
                        resources = resources,
                        roomName = device.roomName,
                        onHelpClicked = {
                            router.navigateTo(externalScreens.helpScreen())
                        }
                    )
                )
            } else {
                // The offline screen is identified by id and raw type.
                navigateToCommonOfflineScreen(device)
            }
        }
    )

    /**
     * Uses the live isDataActualized value, unlike the switch handler, which uses the flag
     * captured when the widget was built.
     */
    private fun onWidgetClicked(device: DeviceWithRelations) {
        if (isDataActualized.value) {
            // An online, available thermohead that is not calibrated opens calibration instead of
            // the device screen.
            if (device.isOnline && isNotCalibrated(device) && !device.isUnavailable) {
                router.navigateTo(
                    DevicesScreens.Calibration(
                        device,
                        device.name ?: ""
                    )
                )
            } else {
                showDevice(device)
                // The analytics event name and label are derived from the device's raw type.
                analyticsEventTracker.trackEvent(
                    eventCategory = "vidzhety",
                    eventLabel = "",
                    buttonLocation = null,
                    eventContent = deviceAnalyticsEventMapper.deviceEventLabel(
                        device.type,
                        Devices.DEVICE_LOCATION
                    ),
                    eventAction = "card_tap",
                    eventName = deviceAnalyticsEventMapper.deviceEventName(
                        device.type,
                        EventCategory.VIDZHETY_TAP
                    ),
                    screenName = "/ustroistva",
                    actionGroup = AnalyticsActionGroup.NON_INTERACTIONS.type,
                )
            }
        }
    }

    /**
     * Taps on the switch are ignored while the captured actualized flag is false.
     */
    private fun onSwitchButtonClicked(
        device: DeviceWithRelations,
        state: Boolean,
        actualized: Boolean,
        firmwares: Map<Int, String>
    ) {
        if (actualized) {
            // The same calibration redirect as a widget tap, checked before any command is sent.
            if (device.isOnline && isNotCalibrated(device) && !device.isUnavailable) {
                router.navigateTo(
                    DevicesScreens.Calibration(
                        device,
                        device.name ?: ""
                    )
                )
            } else {
                // Here the analytics event name and label are derived from the common type.
                val deviceType = devicesRepository.getCommonType(device.type)
                if (state) {
                    analyticsEventTracker.trackEvent(
                        eventCategory = "vidzhety",
                        buttonLocation = null,
                        eventLabel = "vkluchit",
                        eventAction = "element_tap",
                        eventName = deviceAnalyticsEventMapper.deviceEventName(
                            deviceType,
                            EventCategory.VIDZHETY_TAP_VKLUCHIT
                        ),
                        screenName = "/ustroistva",
                        eventContent = deviceAnalyticsEventMapper.deviceEventLabel(deviceType, Devices.DEVICE)
                    )
                } else {
                    analyticsEventTracker.trackEvent(
                        eventCategory = "vidzhety",
                        buttonLocation = null,
                        eventLabel = "vykluchit",
                        eventAction = "element_tap",
                        eventName = deviceAnalyticsEventMapper.deviceEventName(
                            deviceType,
                            EventCategory.VIDZHETY_TAP_VYKLUCHIT
                        ),
                        screenName = "/ustroistva",
                        eventContent = deviceAnalyticsEventMapper.deviceEventLabel(deviceType, Devices.DEVICE)
                    )
                }
                // Analytics is sent before the command and does not depend on the command's
                // outcome.
                updateDeviceState(device, state, actualized, firmwares)
            }
        }
    }

    /**
     * Reads the concurrent set that updateDeviceState fills and that defaultDevicePreview and
     * syncContent clear.
     */
    private fun isTurningInProgress(id: String): Boolean = id in inProgressIds

    /**
     * An offline device that is not unavailable, is not a camera, is not common type 15070 and is
     * not an unsupported type goes to the offline screen. Every other device is routed by common
     * type.
     */
    private fun showDevice(device: DeviceWithRelations) {
        // The common type is computed once and reused in both the offline check and the routing.
        val commonType = devicesRepository.getCommonType(device.type)
        if (
            device.isOnline.not() &&
            device.isUnavailable.not() &&
            Device.isCameraType(device.type).not() &&
            commonType != 15070 &&
            commonType !in getUnsupportedCommonTypes()
        ) {
            navigateToCommonOfflineScreen(device)
        } else {
            when {
                // Common type 100005 opens the hub screen by device id.
                commonType == 100005 -> router.navigateTo(DsrHubScreens.DsrHub(device.id))

                // Common type 15070 skips the offline check above, so the door opener flow opens
                // even while the device is offline.
                commonType == 15070 -> {
                    // When the store says a permission is still needed, a permission screen opens
                    // first, and the door opener is shown only if that screen returns RESULT_OK.
                    if (featuresPreferencesStore.shouldRequestFSIPermission(device.id)) {
                        router.startForCode(
                            DoorOpenerScreens.DoorOpenerNotificationPermission(device.id)
                        ) { resultCode ->
                            if (resultCode == Activity.RESULT_OK) {
                                navigateToDoorOpener(device)
                            }
                        }
                    } else {
                        navigateToDoorOpener(device)
                    }
                }

                // общие типы камер
                commonType in arrayOf(15050, 15051, 15052) -> navigateToCamera(device)
                // Unknown common types open only the settings screen, by device id.
                Device.CommonType.isUnknown(commonType) -> router.navigateTo(
                    DevicesScreens.Settings(
                        device.id
                    )
                )

                else -> router.navigateTo(
                    DevicesScreens.Device(
                        device,
                        device.name ?: devicesRepository.getDefaultDeviceName(device.type)
                    )
                )
            }
        }
    }

    /**
     * Runs in the holder's scope. Any failure while converting or opening the camera shows the
     * generic error modal.
     */
    private fun navigateToCamera(device: DeviceWithRelations) {
        scope.launchSuspendCatching(
            onFailure = {
                router.navigateTo(SimpleModalScreen.error(resources))
            },
        ) {
            // toLocalCamera is an extension declared inside SmartHomeCameraMappers, so with brings
            // it into scope.
            cameraScreenManager.openLive(with(SmartHomeCameraMappers) { device.toLocalCamera() })
        }
    }

    /**
     * A missing externalId is passed as an empty string.
     */
    private fun navigateToDoorOpener(device: DeviceWithRelations) {
        router.navigateTo(DoorOpenerScreens.DoorOpenerControl(device.id, device.externalId ?: ""))
    }

    /**
     * Shared by the widget's offline callback and by showDevice's offline branch.
     */
    private fun navigateToCommonOfflineScreen(device: DeviceWithRelations) {
        router.navigateTo(
            DevicesScreens.DeviceOfflineScreen(
                id = device.id,
                type = device.type
            )
        )
    }

    /**
     * Common types that bypass the offline screen, both in showDevice and in the widget's offline
     * callback.
     */
    private fun getUnsupportedCommonTypes(): List<Int> {
        return listOf(
            15061,
            15001,
            15004
        )
    }

    /**
     * Launched in appScope, so the command and the final widget update still finish if the
     * holder's own scope is cancelled.
     */
    private fun updateDeviceState(
        device: DeviceWithRelations,
        state: Boolean,
        actualized: Boolean,
        firmwares: Map<Int, String>
    ) {
        // Steps must run in order: mark the device as in progress, show the spinner, send the
        // command, clear the mark, then draw the final state.
        appScope.launch {
            // Read before any widget changes, and reused for both redraws so that each keeps the
            // same room-name setting.
            val roomIsAllDevices = isInAllDevices(device.id)
            // Must be added before createDevicePreview, which reads the set to decide whether to
            // show the spinner.
            inProgressIds.add(device.id)
            updateDeviceUi(createDevicePreview(device, actualized, roomIsAllDevices, firmwares))
            // Failures are caught so that the widget can be reverted. Cancellation is rethrown in
            // onFailure so that it still stops the coroutine.
            val result = runCatching {
                if (isThermohead(device)) {
                    val newMode = if (state) HeatingMode.HEATING else HeatingMode.SHUT
                    // The trailing false argument is passed unchanged to the repository for both
                    // branches.
                    devicesRepository.updateDeviceProperties(
                        device,
                        listOf(
                            Property(
                                PropertyNames.HEATING_MODE.key,
                                newMode.name.lowercase()
                            ),
                        ),
                        false
                    )
                } else {
                    devicesRepository.updateDeviceProperties(
                        device,
                        listOf(Property(PropertyNames.STATE.key, state)),
                        false
                    )
                }
            }
                .onFailure {
                    if (it is CancellationException) throw it
                }
            // Cleared on both success and failure, before the final redraw.
            inProgressIds.remove(device.id)

            // For example, switching on (state = true) with a failed request yields newState =
            // false, so the switch falls back to off.
            val newState = if (result.isSuccess) {
                state
            } else {
                !state // при ошибке возвращаем прежнее состояние переключателя
            }
            // The final preview is built without pushed properties, so common type 15060 records
            // STATE here, not EMPTY_TANK.
            updateDeviceUi(
                createDevicePreview(
                    updateDeviceTurnedOn(device, newState),
                    actualized,
                    roomIsAllDevices,
                    firmwares
                )
            )
            // Some common types then trigger a separate state refresh for this device.
            if (Device.CommonType.isManualAsyncRefreshType(devicesRepository.getCommonType(device))) {
                refreshUseCase(
                    deviceId = device.id,
                    deviceType = device.type
                )
            }
        }
    }

    /**
     * Does nothing while devicesFlow is still null. The atomic update keeps this patch from
     * overwriting a concurrent patch.
     */
    internal fun updateDeviceUi(item: BindableItem<out ViewBinding>) {
        devicesFlow.update { devices ->
            devices?.mapValues { (_, currentDevices) ->
                currentDevices.map { target ->
                    if (target is DevicePreviewUi && item is DevicePreviewUi && item.id == target.id) {
                        // A device appears both in the all-devices room and in its own room, so
                        // every matching item is replaced. Each copy keeps the target's
                        // isRoomShown. For example, an item built with the room name shown still
                        // lands without it in the per-room list.
                        item.copy(
                            isRoomShown = target.isRoomShown
                        ).also {
                            // onClick is not taken from the copy, so it is carried over from the
                            // item being replaced.
                            it.onClick = target.onClick
                        }
                    } else {
                        // Items that are not DevicePreviewUi, and previews of other devices, are
                        // left as they are.
                        target
                    }
                }
            }
        }
    }

    /**
     * The all-devices room is the first key and lists every root device. So this is true for any
     * device currently shown, and false when the device is absent or nothing has loaded yet.
     */
    internal fun isInAllDevices(deviceId: String): Boolean {
        return getRoomId(deviceId) == ALL_DEVICES_ID
    }

    /**
     * Returns the roomId of the first room in key order whose items include the device id, or null
     * if no room does.
     */
    private fun getRoomId(deviceId: String) =
        devicesFlow.value?.entries?.firstOrNull { (_, devices) ->
            devices.any { (it as DevicePreviewUi).id == deviceId }
        }?.key?.roomId

    /**
     * Replaces the value of an existing property. If no property has that name, the device is
     * returned unchanged.
     */
    private fun DeviceWithRelations.updateProperty(name: String, value: Any) =
        copy(properties = properties.update(name, value))

    /**
     * Merges pushed properties into the device's properties without adding new ones.
     */
    internal fun DeviceWithRelations.updateProperties(
        newProperties: List<ru.dortavo.smarthome.features.devices.domain.Property>
    ) = copy(properties = properties.update(newProperties))

    private fun List<ru.dortavo.smarthome.features.devices.domain.Property>.update(
        newProperties: List<ru.dortavo.smarthome.features.devices.domain.Property>
    ): List<ru.dortavo.smarthome.features.devices.domain.Property> {
        // Each replaced property is removed and re-added at the end of the list. Names the device
        // lacks are skipped. For example, [A, B, C] updated with [A', D] becomes [B, C, A'].
        return toMutableList().also { list ->
            newProperties.forEach { property ->
                val original = list.firstOrNull { item -> item.name == property.name }
                // Only the first property with a matching name is replaced.
                if (original != null) {
                    list.remove(original)
                    list.add(Property(property.name, property.value))
                }
            }
        }
    }

    private fun List<ru.dortavo.smarthome.features.devices.domain.Property>.update(
        name: String,
        value: Any?
    ): List<ru.dortavo.smarthome.features.devices.domain.Property> = map {
        // Keeps the list order and replaces every property with the given name.
        if (it.name == name) {
            Property(name, value)
        } else {
            it
        }
    }

    /**
     * Emits an empty list before the first load and for rooms that are not in the map.
     */
    fun getDevicesByRoom(room: Room): Flow<List<Group>> = devicesFlow.map { it?.get(room).orEmpty() }

    /**
     * Position indexes the room keys in insertion order, so 0 is the all-devices room once loaded.
     * Null for an out-of-range position or before the first load.
     */
    fun getRoomByPosition(position: Int): Room? =
        devicesFlow.value?.keys?.toList()?.getOrNull(position)

    /**
     * The location switch runs in the holder's scope. The device list follows once the repository
     * emits the new current location id to trackDevices.
     */
    fun changeLocation(locationId: String) {
        scope.launch {
            runCatching {
                // Clears any earlier error first, so a fresh attempt starts from a clean state.
                forcedErrorState.value = null
                changeCurrentLocationUseCase(locationId = locationId)
            }.onFailure {
                when (it) {
                    is CancellationException -> throw it

                    is LocationNotSyncedException, is LocationNotExistException -> {
                        // A location that is not synced or does not exist gets a modal and leaves
                        // the content state untouched.
                        router.navigateTo(SimpleModalScreen.error(resources))
                    }

                    else -> {
                        // A missing connection is dropped without a forced error. Any other
                        // failure becomes the error of every emitted state.
                        if (it !is SmartHomeExceptions.NoInternetException) {
                            forcedErrorState.value = it
                        }
                    }
                }
            }
        }
    }

    /**
     * The synthetic all-devices room uses a fixed id, which toUI and isInAllDevices compare
     * against. DEBOUNCE is in milliseconds and is used for both the batching and the debounce of
     * state pushes.
     */
    companion object {
        const val ALL_DEVICES_ID = "ALL_DEVICES_ID"
        private const val ALL_DEVICES_NAME = "Все"
        private const val DEBOUNCE = 300L

        val ALL_DEVICES_ROOM = Room(ALL_DEVICES_ID, ALL_DEVICES_NAME)
    }
}
