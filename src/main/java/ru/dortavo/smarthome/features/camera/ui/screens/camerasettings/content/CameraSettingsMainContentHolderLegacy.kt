/*
 * Builds and maintains the row list of a camera settings screen as a StateFlow of Groupie groups,
 * along with a toolbar subtitle flow. setArguments must run before syncContent. syncContent first
 * publishes a placeholder list. For non-MtsAi types it then loads camera info, details, settings
 * and firmware and rebuilds the list; for MtsAi types the rebuild comes from a device tracking job
 * that calls updateByDevice. Each row builder stores its item in a field, and the *Updater methods
 * use those fields to replace one row after a child screen returns. Builders and click handlers
 * read mutable fields such as isOnline and the firmware versions when they run.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.graphics.drawable.Drawable
import android.icu.util.TimeZone
import android.os.Build
import android.os.Bundle
import com.xwray.groupie.Group
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CameraDetails
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardStatus
import ru.dortavo.smarthome.features.camera.domain.CameraSettings
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.Firmware
import ru.dortavo.smarthome.features.camera.domain.info.CameraFinishUpdateCheckUseCase
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder
import ru.dortavo.smarthome.features.camera.domain.tariff.CameraTariffScreenProvider
import ru.dortavo.smarthome.features.camera.domain.tariff.TariffDetails
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraFlipPictureUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraRecordSoundUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.RemoveCameraUseCase
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase
import ru.dortavo.smarthome.features.camera.face.screens.FacesScreens
import ru.dortavo.smarthome.features.camera.mapSdCardStatusToStringRes
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSwitchWifiScreens
import ru.dortavo.smarthome.features.camera.utils.formatCameraAndRoomName
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getInt
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsResult
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Every coroutine this holder starts runs in the injected scope. Resource lookups go through
 * resourcesProvider, both by class delegation and by the explicit overrides at the end.
 */
class CameraSettingsMainContentHolderLegacy @Inject constructor(
    internal val router: Router,
    private val enablementPlatformRepository: EnablementPlatformRepository,
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
    internal val locationsRepository: LocationsRepository,
    internal val roomsRepository: RoomsRepository,
    private val isFaceRecognitionAvailable: IsFaceRecognitionAvailableUseCase,
    private val removeCameraUseCase: RemoveCameraUseCase,
    private val cameraFlipPictureUseCase: CameraFlipPictureUseCase,
    private val cameraRecordSoundUseCase: CameraRecordSoundUseCase,
    internal val externalScreens: CameraDependencies.ExternalScreens,
    private val resourcesProvider: ResourcesProvider,
    private val featureToggle: FeatureToggle,
    private val cameraTariffScreenProvider: CameraTariffScreenProvider,
    private val integrationRepository: IntegrationRepository,
    internal val cameraFinishUpdateCheckUseCase: CameraFinishUpdateCheckUseCase,
    internal val cameraFirmwareContentHolder: CameraFirmwareContentHolder,
    override val scope: CoroutineScope,
    featuresPreferencesStore: FeaturesPreferencesStore,
) : BaseContentHolder<List<Group>>(),
    ResourcesProvider by resourcesProvider {

    private companion object {
        /**
         * Milliseconds given to the camera details request in syncContent. After that, the code
         * falls through to an unbounded await of the same request.
         */
        private const val DETAILS_REQUEST_TIMEOUT = 3000L
    }

    /**
     * Set by setArguments. In syncContent's non-MtsAi branch a null cameraId skips all loading, so
     * only the placeholder list stays published.
     */
    internal var cameraId: Int? = null
    /**
     * Starts as the value from setArguments. syncContent replaces it with the synced device's id,
     * which may be null. The tracking job, the subscription lookup and several click handlers read
     * it.
     */
    internal var deviceId: String? = null
    /**
     * Written from setArguments, from camera info and firmware data during loads, and from the
     * info screen's result code. The info row passes it on as isCameraUpdateStarted.
     */
    var isUpdatingStarted = false

    internal var cameraType: CameraType? = null

    /**
     * cameraInfoUi compares these two. A non-blank new version that differs from the current one
     * marks the info row as having an update, e.g. current 1.1 and new 1.2.
     */
    internal var cameraCurrentFirmwareVersion: String? = null
    internal var cameraNewFirmwareVersion: String? = null

    /**
     * Shown in the name row and passed to the removal button. updateByDevice overwrites it with
     * the device name, or with an empty string when the device has none.
     */
    internal var cameraName = ""

    /**
     * Results of the last load. updateByDevice rebuilds from cameraInfo and cameraDetails, and
     * subscriptionUi reads cameraDevice's serial number on click.
     */
    private var cameraInfo: CameraWithSettings? = null
    private var cameraDetails: CameraDetails? = null
    private var cameraDevice: DeviceWithRelations? = null
    /**
     * Read by the builders and switch handlers at the moment they run, so it must be set before
     * createList. syncContent and updateByDevice both set it first.
     */
    private var isOnline = false

    /**
     * Set by the first createList pass with isDataLoaded true and never reset here; onSubscription
     * checks it.
     */
    private var isInitialDataLoaded = false

    /**
     * Kept so syncContent can cancel the previous device collector before starting a new one. This
     * leaves at most one collector per holder.
     */
    private var deviceTrackingJob: Job? = null

    /**
     * Backed by the preference store. syncContent uses it only when the details have no SSID and
     * then writes null, so a stored value serves one load.
     */
    private var cameraWifiSsid: String? by featuresPreferencesStore.cameraWifiSsid

    /**
     * Each write replaces the whole list. StateFlow skips emission when the new list equals the
     * current one, which happens when an updater finds no row to replace.
     */
    private val _content = MutableStateFlow<List<Group>>(listOf())
    override val content: Flow<List<Group>>
        get() = _content

    private val _toolbarSubtitle: MutableStateFlow<String?> = MutableStateFlow(null)
    val toolbarSubtitle: Flow<String?>
        get() = _toolbarSubtitle

    /**
     * References to the last built row of each kind, reassigned through also whenever a builder
     * runs. The updaters find a row by indexOf on these, so they work only while the published
     * list holds that same item.
     */
    private var powerModeItem: Group? = null
    private var cameraInfoItem: CameraSettingsDataUI? = null
    private var cameraNameItem: Group? = null
    private var cameraSdCardItem: Group? = null
    private var cameraRoomItem: CameraSettingsDataUI? = null
    private var timeZoneItem: Group? = null

    /**
     * Converts the settings' zone id to ICU's long generic-location display name without daylight
     * naming. The function below does the same for a bare id.
     */
    private val CameraSettings.timeZoneLocation: String
        get() = TimeZone.getTimeZone(timeZone)
            .getDisplayName(false, TimeZone.GENERIC_LOCATION)

    private fun timeZoneLocation(timeZone: String): String {
        return TimeZone.getTimeZone(timeZone)
            .getDisplayName(false, TimeZone.GENERIC_LOCATION)
    }

    /**
     * Reached from the time zone picker's result in timeZoneUi. It replaces only the time zone row
     * and leaves the other rows as they are.
     */
    internal fun timeZoneItemUpdater(cameraType: CameraType?,
                                    deviceId: String?,
                                    timeZoneName: String?,
                                    isDataLoaded: Boolean) {
        // A null or stale timeZoneItem gives index -1, and then nothing is replaced. The new row
        // takes isOnline from the field rather than from a parameter.
        _content.value.indexOf(timeZoneItem).takeIf { it >= 0 }?.let { index ->
            val contentList = _content.value.toMutableList()
            // timeZoneUi reassigns timeZoneItem, so a later result finds this new row.
            contentList[index] = timeZoneUi(cameraType,
                                            deviceId,
                                            timeZoneName,
                                            isOnline,
                                            isDataLoaded)
            _content.value = contentList
        }
    }

    /**
     * Reached after the rename screen returns. It replaces the name row, refreshes the subtitle
     * and stores the new name for later rebuilds and the removal button.
     */
    internal fun cameraNameUpdater(newName: String,
                                   cameraType: CameraType,
                                   roomId: String?,
                                   isDataLoaded: Boolean) {

        // When there is no stored row, nothing is written. When the stored row is no longer in the
        // list, the list is written back unchanged and the flow does not emit.
        cameraNameItem?.let { oldItem ->
            val index = _content.value.indexOf(oldItem)
            val list = _content.value.toMutableList()

            if (index in 0..list.lastIndex) {
                list[index] = createOrUpdateCameraNameUi(newName,
                                                         cameraType,
                                                         roomId,
                                                         isDataLoaded)
            }

            _content.value = list
        }

        // The subtitle uses the room row's current right text. That text is the no-room string
        // when the camera has no room.
        updateToolbarSubtitle(cameraRoomItem?.rightText, newName)

        // обновляём имя в классе
        cameraName = newName
    }

    /**
     * Reached from the SD card screen's result. It swaps only the SD card row; the builder updates
     * cameraSdCardItem for the next result.
     */
    internal fun cameraSdCardUpdater(newSdCardStatus: CameraSdCardStatus, isDataLoaded: Boolean) {

        cameraSdCardItem?.let { oldItem ->
            val index = _content.value.indexOf(oldItem)
            val list = _content.value.toMutableList()

            if (index in 0..list.lastIndex) {
                list[index] = createOrUpdateCameraSdCardUi(newSdCardStatus, isDataLoaded)
            }

            _content.value = list
        }
    }

    /**
     * Reached from openRoomsScreen. It swaps the room row with one showing the chosen room. The
     * new row's click reopens the picker with that room preselected.
     */
    internal fun cameraRoomUpdater(cameraPublicId: String,
                                   cameraType: CameraType,
                                   cameraDevice: DeviceWithRelations?,
                                   roomName: String?,
                                   roomId: String?,
                                   isDataLoaded: Boolean) {

        cameraRoomItem?.let { oldItem ->
            val index = _content.value.indexOf(oldItem)
            val list = _content.value.toMutableList()

            if (index in 0..list.lastIndex) {
                list[index] = createOrUpdateCameraRoomUi(cameraPublicId,
                                                         cameraType,
                                                         cameraDevice,
                                                         roomName,
                                                         roomId,
                                                         isDataLoaded)
            }
            _content.value = list
        }
    }

    /**
     * Receives the camera info screen's result code. Only UPDATING and NO_UPDATE change state;
     * other codes just clear isUpdatingStarted.
     */
    internal fun cameraInfoUpdater(statusCode: Int, cameraType: CameraType) {

        // Any code other than UPDATING clears the flag.
        isUpdatingStarted = statusCode == CameraUpdateStatusCode.UPDATING.code

        // NO_UPDATE promotes the pending version to current. Example: current 1.1 and new 1.2
        // become current 1.2 and new null, so the next cameraInfoUi finds no update.
        if (statusCode == CameraUpdateStatusCode.NO_UPDATE.code) {

            // если после успешного обновления не получить новую версию, то кнопка "обновить" всё время будет активна
            cameraNewFirmwareVersion?.let { newVersion ->
                cameraDetails = cameraDetails?.copy(firmwareVersion = newVersion)
                cameraCurrentFirmwareVersion = cameraNewFirmwareVersion
                cameraNewFirmwareVersion = null
            }

            // Copying keeps the row's original click handler; only the model text and the hidden
            // mark change. The copy is stored back in cameraInfoItem so later lookups find it.
            cameraInfoItem?.let { oldItem ->
                val index = _content.value.indexOf(oldItem)
                val list = _content.value.toMutableList()

                // MtsAi types read the model from device properties, others from the cached camera
                // info. Both fall back to an empty string.
                val newRightText = if (CameraType.isMtsAiBackendCamera(cameraType)) {
                    cameraDevice?.properties?.getString(PropertyNames.MODEL_NAME.key).orEmpty()
                } else {
                    cameraInfo?.model.orEmpty()
                }

                cameraInfoItem = oldItem.copy(rightText = newRightText, isMarkVisible = false)

                list[index] = cameraInfoItem!!
                _content.value = list
            }
        }
    }

    /**
     * Reached from the power mode screen's result. The replacement row is rebuilt with the chosen
     * mode.
     */
    internal fun powerModeItemUpdater(powerMode: CameraSettings.PowerMode, deviceId: String?, isDataLoaded: Boolean) {

        powerModeItem?.let { oldItem ->
            val index = _content.value.indexOf(oldItem)
            val list = _content.value.toMutableList()

            if (index in 0..list.lastIndex) {
                // cameraId and cameraType come from the fields, while deviceId comes from the
                // caller. Enablement follows the current isOnline.
                list[index] = powerModeUi(cameraId, deviceId, cameraType, powerMode, isOnline, isDataLoaded)
            }

            _content.value = list
        }
    }

    /**
     * Must be called before syncContent, because createList requires cameraType and throws if it
     * is still null.
     */
    fun setArguments(cameraId: Int?, deviceId: String? = null, isUpdatingStarted: Boolean, cameraType: CameraType, cameraName: String) {
        this.cameraId = cameraId
        this.deviceId = deviceId
        this.isUpdatingStarted = isUpdatingStarted
        this.cameraType = cameraType
        this.cameraName = cameraName
    }

    override suspend fun syncContent(force: Boolean) {
        // Publishes a placeholder list first so rows appear while loading. The final build happens
        // below or, for MtsAi types, through updateByDevice.
        createList(isDataLoaded = false)

        // Non-MtsAi cameras are loaded by cameraId from the cameras repository. MtsAi types only
        // sync the device and fetch the latest firmware here.
        if (!CameraType.isMtsAiBackendCamera(cameraType)) {
            cameraId?.let { cameraDeviceId ->
                val subscriptionToCamerasDeviceIdDeferred = if (CameraType.isMtsAiBackendCamera(cameraType) && featureToggle.isEnabled(FeatureToggleType.CAMERA_SUBSCRIPTION)) {
                    scope.async { getUserSubscription() } // нет подписки либо нет интернета => null
                } else null
                // These requests run in parallel in scope. cameraInfo is awaited first because the
                // device sync below needs its publicId.
                val cameraInfoDeferred = scope.async { getCameraInfo(cameraDeviceId) }
                val cameraDetailsDeferred = scope.async { getCameraDetails(cameraDeviceId) }
                val cameraSettingsDeferred = scope.async { getCameraSettings(cameraDeviceId) }
                val isFaceRecognitionAvailableDeferred = scope.async {
                    cameraType?.let { type -> isFaceRecognitionAvailable(type, cameraDeviceId.toString()) } ?: false
                }
                cameraInfo = cameraInfoDeferred.await()
                // Yields null when the camera info or its publicId is missing, and then deviceId
                // below becomes null as well.
                val cameraDeviceDeferred = scope.async {
                    cameraInfo?.publicId?.let { publicId -> devicesRepository.syncDevice(publicId) }
                }
                // If the details take longer than DETAILS_REQUEST_TIMEOUT, withTimeoutOrNull
                // returns null without cancelling the deferred. The elvis then awaits it again, so
                // cameraDetails ends up as the completed result either way.
                cameraDetails = withTimeoutOrNull(DETAILS_REQUEST_TIMEOUT) {
                    cameraDetailsDeferred.await()
                } ?: cameraDetailsDeferred.await()
                val settings = cameraSettingsDeferred.await()
                val isFaceRecognitionAvailable = isFaceRecognitionAvailableDeferred.await()
                val subscriptionToCamerasDeviceId = subscriptionToCamerasDeviceIdDeferred?.await()
                val cameraDevice = cameraDeviceDeferred.await()
                // Overwrites the deviceId from setArguments. The tracking job below and later
                // click handlers use this synced id.
                deviceId = cameraDevice?.id
                // Runs after the parallel loads. firmwareUpdate becomes the pending version. The
                // whole object also goes to createList, where cameraInfoUi takes the current
                // version and the updating flag from it.
                val firmware = camerasRepository.checkFirmware(cameraDeviceId)
                cameraNewFirmwareVersion = firmware.firmwareUpdate
                updateToolbarSubtitle(cameraDevice?.roomName, cameraName)
                // The SSID from the details wins over the stored one, and the stored value is
                // cleared right after it is read.
                val wifiSsid = cameraDetails?.wifiSsid ?: cameraWifiSsid
                cameraWifiSsid = null

                // для установки актуального сосотояния включен/выключен
                isOnline = cameraInfo?.isOnline ?: false
                // Set before createList, but cameraInfoUi overrides it from the firmware object
                // when that object is present.
                isUpdatingStarted = cameraInfo?.isFirmwareUpdating ?: false

                createList(
                    cameraDevice = cameraDevice,
                    cameraSettings = settings,
                    cameraInfo = cameraInfo,
                    wifiSsid = wifiSsid,
                    isFaceRecognitionAvailable = isFaceRecognitionAvailable,
                    subscriptionToCamerasDeviceId = subscriptionToCamerasDeviceId,
                    landedexCameraFirmware = firmware,
                    isDataLoaded = true,
                )
            }
        } else {
            // update  version cameras with uuid dependency
            deviceId?.let { deviceId ->
                devicesRepository.syncDevice(deviceId)
            }

            // Only the pending version is set here. The current version comes from device
            // properties, in updateByDevice or in cameraInfoUi.
            cameraType?.let { cameraType ->
                cameraNewFirmwareVersion = integrationRepository.getLastFirmwareVersion(CameraType.getDeviceType(cameraType))
            }
        }

        // Cancelling first keeps a single collector when syncContent runs again. The job ends at
        // once when no deviceId is known, so such a camera is never tracked.
        deviceTrackingJob?.cancel()
        deviceTrackingJob = scope.launch {
            val deviceId = deviceId ?: return@launch
            // collectLatest cancels an unfinished updateByDevice when a newer device value
            // arrives. Null emissions are ignored.
            devicesRepository.trackDevice(deviceId).collectLatest { device ->
                device?.let { updateByDevice(it) }
            }
        }

        scope.launchSuspendCatching {
            // Follows the update check: the flag is true only while the firmware is updating.
            checkForFirmwareUpdate()
        }
    }

    override suspend fun onSubscription() {
        // Runs the firmware version checker on this holder; its success callback does nothing.
        scope.launchSuspendCatching(
            onSuccess = {},
            action = {
                FirmwareVersionChecker(this@CameraSettingsMainContentHolderLegacy)()
            }
        )
        // если список не инициализирован, попробуем ещё раз
        if (contentCache.isNullOrEmpty().not() && !isInitialDataLoaded) {
            // The condition requires contentCache to be non-empty while isInitialDataLoaded is
            // false, as after a sync that published only the placeholder list.
            syncContent()
        }
    }

    /**
     * Called by the tracking job for each device emission. It rebuilds the whole list from the
     * device plus the info and SSID cached by syncContent, and refreshes subscription, face
     * recognition and firmware data each time.
     */
    suspend fun updateByDevice(cameraDevice: DeviceWithRelations) {
        // Stored before building because subscriptionUi reads cameraDevice and the builders read
        // isOnline from fields.
        this.cameraDevice = cameraDevice
        isOnline = cameraDevice.isOnline

        // Fetched only for MtsAi types with the subscription toggle on. getUserSubscription
        // returns null on failure or when there is no deviceId.
        val subscriptionToCamerasDeviceId = if (CameraType.isMtsAiBackendCamera(cameraType) &&
            featureToggle.isEnabled(FeatureToggleType.CAMERA_SUBSCRIPTION)
        ) {
            getUserSubscription()
        } else {
            null
        }

        val faceRecognitionAvailable = cameraType?.let {
            isFaceRecognitionAvailable(it, cameraDevice.id)
        } ?: false

        // The latest firmware for the device type becomes the pending version, and the current one
        // comes from device properties, so cameraInfoUi compares the two.
        cameraNewFirmwareVersion = integrationRepository.getLastFirmwareVersion(cameraDevice.type)

        cameraCurrentFirmwareVersion = cameraDevice.properties.getString(PropertyNames.FIRMWARE_CURRENT_VERSION.key)
        cameraName = cameraDevice.name.orEmpty()
        createList(cameraDevice = cameraDevice,
                   cameraSettings = cameraInfo?.settings, cameraInfo = cameraInfo, wifiSsid = cameraDetails?.wifiSsid,
                   subscriptionToCamerasDeviceId = subscriptionToCamerasDeviceId,
                   isFaceRecognitionAvailable = faceRecognitionAvailable,
                   isDataLoaded = true)

        // The subtitle uses the device's own name, while cameraName above falls back to an empty
        // string.
        updateToolbarSubtitle(cameraDevice.roomName, cameraDevice.name)
    }

    private fun updateToolbarSubtitle(roomName: String?, cameraName: String?) {
        _toolbarSubtitle.value = formatCameraAndRoomName(cameraName, roomName, false)
    }

    /**
     * Pairs the subscription with the deviceId it was requested for. Any failure becomes null,
     * except cancellation, which is rethrown so the calling coroutine still stops.
     */
    internal suspend fun getUserSubscription(): Pair<UserSubscription, String>? {
        return runCatching {
            deviceId?.let { deviceId ->
                enablementPlatformRepository.getUserSubscription(deviceId) to deviceId
            }
        }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()
    }

    /**
     * Syncs the full camera list and picks the camera with this id; returns null when it is
     * absent.
     */
    private suspend fun getCameraInfo(cameraId: Int): CameraWithSettings? {
        return camerasRepository.syncCameras().firstOrNull { it.id == cameraId }
    }

    private suspend fun getCameraDetails(cameraId: Int): CameraDetails =
        camerasRepository.getCameraDetails(cameraId)

    private suspend fun getCameraSettings(cameraId: Int): CameraSettings =
        camerasRepository.getCameraSettings(cameraId)

    // on failure the switch is redrawn from its item state and an error is shown (both on the main thread)
    private fun CameraSettingsSwitchUiLegacy.handleCheckChangedAsync(action: suspend () -> Unit) {
        // Inside launch, the call resolves to the switch item's two-argument
        // handleCheckChangedAsync, not to this extension, so there is no recursion.
        scope.launch {
            handleCheckChangedAsync(action, this@CameraSettingsMainContentHolderLegacy)
        }
    }

    internal fun showError() {
        // Navigation is posted to the main dispatcher, so showError can be called from a coroutine
        // on any dispatcher.
        scope.launch(Dispatchers.Main) {
            router.navigateTo(SimpleModalScreen.error(resources = resourcesProvider))
        }
    }

    /**
     * Builds the firmware and info row and stores it in cameraInfoItem for cameraInfoUpdater.
     */
    private fun cameraInfoUi(cameraType: CameraType,
                             cameraId: Int?,
                             cameraDevice: DeviceWithRelations?,
                             landedexCameraFirmware: Firmware?,
                             isDataLoaded: Boolean): CameraSettingsDataUI {
        // Side effect: sets cameraCurrentFirmwareVersion, and for non-MtsAi types with firmware
        // data also isUpdatingStarted, before the comparison below. When neither branch applies,
        // the previous current version is kept.
        if (CameraType.isMtsAiBackendCamera(cameraType)) {
            cameraCurrentFirmwareVersion = cameraDevice?.properties?.getString(PropertyNames.FIRMWARE_CURRENT_VERSION.key)
        } else if (landedexCameraFirmware != null) {
            cameraCurrentFirmwareVersion = landedexCameraFirmware.firmwareVersion
            isUpdatingStarted = landedexCameraFirmware.isUpdating == true
        }
        // Example: new 2.0 and current 1.9 give true, so the right text is null and the flag goes
        // to the item. A new version that is null or equal to the current one gives false, and the
        // model is shown.
        val hasNewFirmware = !cameraNewFirmwareVersion.isNullOrBlank() &&
            cameraNewFirmwareVersion != cameraCurrentFirmwareVersion
        val name = getString(R.string.camera_settings_camera_info)
        val rightText = if (!hasNewFirmware) {
            if (CameraType.isMtsAiBackendCamera(cameraType)) {
                cameraDevice?.properties?.getString(PropertyNames.MODEL_NAME.key)
            } else {
                cameraInfo?.model
            }
        } else {
            null
        }
        return CameraSettingsDataUI(
            name,
            rightText,
            true,
            true,
            hasNewFirmware,
            isDataLoaded = isDataLoaded,
        ) {
            // Evaluated at click time, so the versions and isUpdatingStarted reflect the fields
            // then, not at build. For non-MtsAi types the name is the cameraName field.
            val isMtsAiBackendCamera = CameraType.isMtsAiBackendCamera(cameraType)
            val cameraName = if (isMtsAiBackendCamera) cameraDevice?.name.orEmpty() else cameraName
            val model = if (isMtsAiBackendCamera) {
                cameraDevice?.properties?.getString(PropertyNames.MODEL_NAME.key).orEmpty()
            } else {
                cameraInfo?.model.orEmpty()
            }
            val serialNumber = if (isMtsAiBackendCamera) {
                cameraDevice?.serialNumber.orEmpty()
            } else {
                cameraInfo?.serialNumber.orEmpty()
            }
            val currentVersion = cameraCurrentFirmwareVersion
            val newVersion = if (cameraNewFirmwareVersion != currentVersion) cameraNewFirmwareVersion else null
            val args = CameraScreens.CameraInfo.Args(
                cameraId,
                cameraName,
                model,
                serialNumber,
                currentVersion.orEmpty(),
                newVersion,
                cameraType,
                deviceId,
                isCameraUpdateStarted = isUpdatingStarted,
            )
            // The info screen's result code goes to cameraInfoUpdater.
            router.startForCode(CameraScreens.CameraInfo(args)) { code ->
                cameraInfoUpdater(code, cameraType)
            }
        }.also { cameraInfoItem = it }
    }

    /**
     * Builds the time zone row and stores it in timeZoneItem. The displayed text is whatever
     * display name the caller resolved.
     */
    private fun timeZoneUi(cameraType: CameraType?,
                           deviceId: String?,
                           timeZoneName: String?,
                           isOnline: Boolean,
                           isDataLoaded: Boolean): Group {
        return CameraSettingsDataUI(
            getString(R.string.camera_settings_camera_timezone),
            timeZoneName,
            isOnline,
            true,
            isDataLoaded = isDataLoaded,
        ) {
            // Navigation runs on Main, and a null cameraType aborts it. The returned zone id is
            // converted to a display name before the row is replaced.
            scope.launch(Dispatchers.Main) {
                router.startForData(CameraScreens.CameraSettingsTimezone(CameraScreens.CameraSettingsTimezone.TimezoneArgs(cameraId, cameraType ?: return@launch, deviceId, cameraName))) { bundle ->
                    bundle?.getString("data")?.let { timeZone ->
                        timeZoneItemUpdater(cameraType, deviceId, timeZoneLocation(timeZone), isDataLoaded)
                    }
                }
            }
        }.also { timeZoneItem = it }
    }

    /**
     * Builds the name row and stores it in cameraNameItem. It is used both in createList and for
     * the replacement after a rename.
     */
    private fun createOrUpdateCameraNameUi(cameraName: String,
                                           cameraType: CameraType,
                                           roomId: String?,
                                           isDataLoaded: Boolean): Group {
        return CameraSettingsDataUI(
            getString(R.string.camera_settings_camera_name),
            cameraName,
            isArrowVisible = true,
            isDataLoaded = isDataLoaded,
        ) {
            val cameraId = cameraId
            val deviceId = deviceId
            // The click is ignored when neither id is known, since the rename screen receives only
            // these ids.
            if (cameraId == null && deviceId == null) return@CameraSettingsDataUI
            scope.launch(Dispatchers.Main) {
                // The rename screen (entity-name feature) gets the camera by its ids; no name is passed.
                router.startForData(externalScreens.cameraRenameScreen(cameraId, deviceId, cameraType, roomId)) { bundle ->
                    bundle?.getString("data")?.let { newName ->
                        cameraNameUpdater(newName, cameraType, roomId, isDataLoaded)
                    }
                }
            }
        }.also { cameraNameItem = it }
    }

    /**
     * Builds the SD card row and stores it in cameraSdCardItem for cameraSdCardUpdater.
     */
    private fun createOrUpdateCameraSdCardUi(sdCardStatus: CameraSdCardStatus, isDataLoaded: Boolean): Group {
        // NEED_FORMAT shows no status text but sets the mark; every other status shows its mapped
        // string and no mark.
        return CameraSettingsDataUI(
            getString(R.string.camera_settings_sd_card),
            if (sdCardStatus == CameraSdCardStatus.NEED_FORMAT) null else getString(mapSdCardStatusToStringRes(sdCardStatus)),
            isArrowVisible = true,
            isMarkVisible = sdCardStatus == CameraSdCardStatus.NEED_FORMAT,
            isDataLoaded = isDataLoaded,
        ) {
            // Needs a deviceId and a cameraType; without either, the click does nothing. The
            // result string is parsed back to a status, and a value that does not parse leaves the
            // row unchanged.
            val deviceId = deviceId ?: return@CameraSettingsDataUI
            scope.launch(Dispatchers.Main) {
                router.startForData(CameraScreens.CameraSettings.SdCard(deviceId, CameraType.getDeviceType(cameraType ?: return@launch))) { bundle ->
                    CameraSdCardStatus.fromString(bundle?.getString("data"))?.let { status ->
                        cameraSdCardUpdater(status, isDataLoaded)
                    }
                }
            }
        }.also { cameraSdCardItem = it }
    }

    /**
     * Builds the room row and stores it in cameraRoomItem. The click reopens the picker with the
     * room this row shows.
     */
    private fun createOrUpdateCameraRoomUi(cameraPublicId: String,
                                           cameraType: CameraType,
                                           cameraDevice: DeviceWithRelations?,
                                           roomName: String?,
                                           roomId: String?,
                                           isDataLoaded: Boolean): CameraSettingsDataUI {
        return CameraSettingsDataUI(
            getString(R.string.room),
            roomName ?: getString(R.string.view_room_list_no_room),
            true,
            true,
            isDataLoaded = isDataLoaded,
            type = CameraSettingsDataUI.Type.ROOM,
        ) {
            // Reads the current location in a coroutine, then opens the room picker with the
            // values captured when this row was built.
            scope.launch {
                val locationId = locationsRepository.currentLocationId
                openRoomsScreen(cameraPublicId, cameraType, cameraDevice, locationId, roomName, roomId, isDataLoaded)
            }
        }.also { cameraRoomItem = it }
    }

    /**
     * Opens the device room picker and applies its result. The result updates the room row and,
     * for non-MtsAi types, the subtitle.
     */
    internal fun openRoomsScreen(cameraPublicId: String,
                                cameraType: CameraType,
                                cameraDevice: DeviceWithRelations?,
                                locationId: String?,
                                roomName: String?,
                                roomId: String?,
                                isDataLoaded: Boolean) {
        // A null locationId returns before navigating, because the elvis runs while the screen
        // arguments are evaluated.
        router.startForData(
            externalScreens.rooms(
                CameraType.getDeviceType(cameraType),
                cameraPublicId,
                roomId,
                roomName,
                locationId ?: return,
                DevicesScreens.Flow.DEVICE_SETTINGS
            )
        ) { bundle: Bundle? ->
            val result = bundle?.let {
                // Android 13 and later use the typed getParcelable; older versions use the
                // deprecated untyped form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data", DeviceRoomsResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<DeviceRoomsResult>("data")
                }
            }
            if (result != null) {
                // Only non-MtsAi types update the subtitle here. For MtsAi types the subtitle is
                // set in updateByDevice.
                if (!CameraType.isMtsAiBackendCamera(cameraType)) {
                    updateToolbarSubtitle(result.roomName, cameraName)
                }
                cameraRoomUpdater(cameraPublicId, cameraType, cameraDevice, result.roomName, result.roomId, isDataLoaded)
            }
        }
    }

    private fun subscriptionUi(subscriptionToCamerasDeviceId: Pair<UserSubscription, String>?,
                               isDataLoaded: Boolean): Group {
        // A null pair gives a null subscription and id. The name extension then gives null, and
        // the click sends an empty id.
        val (subscription, camerasDeviceId) =
            subscriptionToCamerasDeviceId?.first to subscriptionToCamerasDeviceId?.second
        return CameraSettingsDataUI(
            getString(R.string.camera_settings_enablement_platform_subscription),
            subscription.name,
            true,
            true,
            isDataLoaded = isDataLoaded,
        ) {
            // Throws IllegalArgumentException when the cached device has no serial number.
            val serialNumber = requireNotNull(cameraDevice?.serialNumber)
            router.navigateTo(
                externalScreens.subscriptions(
                    serialNumber,
                    camerasDeviceId.orEmpty(),
                    cameraType?.let { CameraType.getDeviceType(it) }
                )
            )
        }
    }

    /**
     * A known subscription shows its own name, a free one a fixed string, and anything else, null
     * included, shows no text.
     */
    private val UserSubscription?.name: String?
        get() = when (this) {
            is UserSubscription.KnownSubscription -> subscription?.name
            is UserSubscription.FreeSubscription -> getString(R.string.camera_settings_enablement_platform_subscription_free)
            else -> null
        }

    /**
     * Builds the cloud storage row for Landedex-type cameras. The tariff type selects both the
     * shown name and the screen opened on click.
     */
    private fun cloudTariffUi(cameraId: Int,
                              cameraPublicId: String?,
                              tariffType: TariffDetails.TariffType,
                              cameraType: CameraType,
                              isOnline: Boolean,
                              isDataLoaded: Boolean): Group {
        val name = getString(R.string.camera_settings_cloud_storage)
        // A tariff without a name resource gives no right text. The click navigates only when the
        // provider returns a screen.
        val tariffName = cameraTariffScreenProvider.getCameraTariffName(tariffType)?.let { getString(it) }
        return CameraSettingsDataUI(
            name,
            tariffName,
            isOnline,
            true,
            isDataLoaded = isDataLoaded,
        ) {
            cameraTariffScreenProvider.provideCameraTariffScreen(
                tariffType,
                CameraTariffScreenProvider.CameraArgs(cameraPublicId, cameraId, cameraType),
                CameraTariffScreenProvider.CameraFlow.CAMERA_SETTINGS
            )?.let { screen -> router.navigateTo(screen) }
        }
    }

    /**
     * Builds the power mode row and stores it in powerModeItem. Callers pass either cameraId or
     * deviceId, depending on the camera type.
     */
    private fun powerModeUi(cameraId: Int?,
                            deviceId: String?,
                            cameraType: CameraType?,
                            powerMode: CameraSettings.PowerMode?,
                            isItemEnabled: Boolean,
                            isDataLoaded: Boolean): Group {
        // A null or unrecognised mode shows an empty text.
        val powerModeText = when (powerMode) {
            CameraSettings.PowerMode.POWER_SAVING -> getString(R.string.camera_settings_power_mode_saving)
            CameraSettings.PowerMode.HIGH_PERFORMANCE -> getString(R.string.camera_settings_power_mode_high_performance)
            else -> ""
        }
        return CameraSettingsDataUI(
            getString(R.string.camera_settings_power_mode),
            powerModeText,
            isItemEnabled,
            true,
            isDataLoaded = isDataLoaded,
        ) {
            // Throws when cameraType is null. The returned string is parsed with
            // PowerMode.fromString, and a null parse leaves the row as it was.
            val type = requireNotNull(cameraType)
            scope.launch(Dispatchers.Main) {
                router.startForData(CameraScreens.CameraSettings.PowerMode(cameraId, deviceId, CameraType.getDeviceType(type))) { bundle ->
                    bundle?.getString("data")
                        ?.let(CameraSettings.PowerMode::fromString)
                        ?.let { newPowerMode -> powerModeItemUpdater(newPowerMode, deviceId, isDataLoaded) }
                }
            }
        }.also { powerModeItem = it }
    }

    /**
     * Builds the battery row. The click opens the battery screen with whichever of the two ids the
     * caller supplied.
     */
    private fun batteryUi(cameraId: Int?,
                          deviceId: String?,
                          batteryPercentage: Int?,
                          isCharging: Boolean?,
                          isDataLoaded: Boolean): Group {
        // Charging wins over the level. Example: charging at 40 shows the charging text, not
        // charging at 40 shows the level string formatted with 40, and a missing level shows an
        // empty text.
        val batteryText = when {
            isCharging == true -> getString(R.string.camera_settings_battery_charging)
            batteryPercentage == null -> ""
            else -> getString(R.string.camera_settings_battery_level, batteryPercentage)
        }
        return CameraSettingsDataUI(
            getString(R.string.camera_settings_battery),
            batteryText,
            isArrowVisible = true,
            isDataLoaded = isDataLoaded,
        ) {
            router.navigateTo(CameraScreens.CameraSettings.Battery(cameraId, deviceId))
        }
    }

    /**
     * The events header follows isOnline, while the device header below is always built enabled.
     */
    private fun cameraSettingsCategoryEvents(): Group =
        CameraSettingsCategoryUI(getString(R.string.camera_settings_category_events), isOnline)

    private fun cameraSettingsMotionDetection(isDataLoaded: Boolean, cameraType: CameraType): Group =
        CameraSettingsRightIconUI(getString(R.string.camera_settings_motion_detector), isOnline, isDataLoaded) {
            // deviceId and cameraId are read from the fields at click time, so they reflect the
            // last sync.
            router.navigateTo(
                CameraScreens.CameraSettings.MotionDetection(
                    CameraScreens.CameraSettings.SimpleSettingsArgs(CameraType.getDeviceType(cameraType), deviceId, cameraId),
                    false
                )
            )
        }

    private fun cameraSettingsAudioDetection(isDataLoaded: Boolean): Group =
        CameraSettingsRightIconUI(getString(R.string.camera_settings_audio_detector), isOnline, isDataLoaded) {
            router.navigateTo(
                CameraScreens.CameraSettings.AudioDetection(
                    CameraScreens.CameraSettings.AudioDetection.AudioDetectionArgs(cameraId, cameraType, deviceId)
                )
            )
        }

    private fun cameraSettingsNotifications(isDataLoaded: Boolean): Group =
        CameraSettingsRightIconUI(getString(R.string.camera_settings_notifications), isOnline, isDataLoaded) {
            router.navigateTo(
                CameraScreens.CameraSettings.Notifications(
                    CameraScreens.CameraSettings.SimpleSettingsArgs(
                        cameraType?.let { CameraType.getDeviceType(it) },
                        deviceId,
                        cameraId
                    )
                )
            )
        }

    private fun cameraSettingsSirenSound(isDataLoaded: Boolean): Group =
        CameraSettingsRightIconUI(getString(R.string.camera_settings_alarm_sound), isOnline, isDataLoaded) {
            val args = CameraScreens.CameraSettings.SimpleSettingsArgs(
                cameraType?.let { CameraType.getDeviceType(it) },
                deviceId,
                cameraId
            )
            router.navigateTo(CameraScreens.CameraSettings.Siren(args))
        }

    private fun cameraSettingsCategoryDevice(): Group =
        CameraSettingsCategoryUI(getString(R.string.camera_settings_category_device), true)

    private fun cameraSettingsRotation(flipPicture: Boolean,
                                       cameraDevice: DeviceWithRelations?,
                                       cameraType: CameraType): Group =
        CameraSettingsSwitchUiLegacy(
            getString(R.string.camera_settings_rotation),
            flipPicture,
            isOnline,
            getString(R.string.camera_settings_tip_rotation),
        ) { item, isChecked ->
            if (isOnline) {
                // Toggles are ignored while offline. The use case gets the device id, which may be
                // null, and cameraId, with refreshCacheImmediate set.
                item.handleCheckChangedAsync {
                    cameraFlipPictureUseCase(cameraType, cameraDevice?.id, cameraId, isChecked, refreshCacheImmediate = true)
                }
            }
        }

    private fun cameraSettingsMicrophone(isSoundOn: Boolean,
                                         cameraDevice: DeviceWithRelations?,
                                         cameraType: CameraType): Group =
        CameraSettingsSwitchUiLegacy(
            getString(R.string.camera_settings_microphone),
            isSoundOn,
            isOnline,
            getString(R.string.camera_settings_tip_microphone),
        ) { item, isChecked ->
            if (isOnline) {
                item.handleCheckChangedAsync {
                    // Unlike rotation, the microphone use case gets an empty string when there is
                    // no device id.
                    cameraRecordSoundUseCase(cameraType, cameraDevice?.id.orEmpty(), cameraId, isChecked, refreshCacheImmediate = true)
                }
            }
        }

    private fun cameraSettingsRemoveDevice(cameraType: CameraType, name: String): Group =
        ButtonUI(getString(R.string.remove_device)) {
            router.navigateTo(
                CameraScreens.CameraSettings.RemoveCamera(resourcesProvider, name) {
                    // The removal runs in scope only after the confirmation screen calls back,
                    // using the ids current at that moment.
                    scope.launch {
                        removeCameraUseCase(cameraType, deviceId, cameraId)
                    }
                }
            )
        }

    /**
     * Rebuilds from updateByDevice pass the camera info (and its settings) and SSID that syncContent
     * loaded; landedexCameraFirmware is passed only from syncContent.
     */
    private suspend fun createList(
        cameraDevice: DeviceWithRelations? = null,
        cameraSettings: CameraSettings? = null,
        cameraInfo: CameraWithSettings? = null,
        wifiSsid: String? = null,
        isFaceRecognitionAvailable: Boolean = false,
        subscriptionToCamerasDeviceId: Pair<UserSubscription, String>? = null,
        landedexCameraFirmware: Firmware? = null,
        isDataLoaded: Boolean,
    ) {
        // A snapshot of cameraId. cameraType must already be set by setArguments, or
        // requireNotNull throws.
        val cameraId = cameraId
        val cameraType = requireNotNull(cameraType)
        // Marks the initial load as done for onSubscription; a placeholder pass never clears it.
        if (isDataLoaded) isInitialDataLoaded = true

        // Rows are assembled in display order: events, siren, power mode, subscription or tariff,
        // then the device section, and finally the removal button.
        val contentList = mutableListOf<Group>()

        // Events
        contentList += cameraSettingsCategoryEvents()
        val cameraSettingsMotionDetection = cameraSettingsMotionDetection(isDataLoaded, cameraType)
        contentList += cameraSettingsMotionDetection
        if (CameraType.isSupportsAudioDetection(cameraType)) contentList += cameraSettingsAudioDetection(isDataLoaded)
        if (cameraId != null && isFaceRecognitionAvailable) {
            // The faces row needs a cameraId, the availability flag and a cached camera with a
            // publicId. If any of these is missing, the row is omitted.
            camerasRepository.getCamera(cameraId)?.publicId?.let { cameraPublicId ->
                contentList += CameraSettingsRightIconUI(
                    getString(R.string.camera_settings_faces_detection),
                    isOnline,
                    isDataLoaded,
                ) { router.navigateTo(FacesScreens.Settings(cameraPublicId, cameraId, cameraType)) }
            }
        }

        contentList += cameraSettingsNotifications(isDataLoaded)

        // Only BATTERY_LANDEDEX is gated by a toggle. All other types always show the siren row.
        if (isSirenFeatureEnabled(cameraType)) {
            contentList += cameraSettingsSirenSound(isDataLoaded)
        }

        // Power modes for cameras
        when (cameraType) {
            // Landedex battery cameras are addressed by cameraId and settings, backend-AI ones
            // by deviceId and device properties.
            CameraType.BATTERY_LANDEDEX -> {
                contentList += powerModeUi(cameraId, null, cameraType, cameraSettings?.powerMode, isOnline, isDataLoaded)
            }
            CameraType.BATTERY_BACKEND_AI -> {
                // A missing POWER_MODE property, or one that does not parse, yields a null mode,
                // which is shown as empty text.
                val powerModeStr = cameraDevice?.properties?.getString(PropertyNames.POWER_MODE.key)
                contentList += powerModeUi(null, deviceId, cameraType, powerModeStr?.let(CameraSettings.PowerMode::fromString), isOnline, isDataLoaded)
            }
            else -> Unit
        }

        // Subscription for cameras with backend-ai
        val isSubscriptionsEnabled = featureToggle.isEnabled(FeatureToggleType.CAMERA_SUBSCRIPTION)
        // MtsAi cameras get the subscription rows only with the toggle on. Landedex types get
        // the cloud tariff rows instead.
        if (CameraType.isMtsAiBackendCamera(cameraType) && isSubscriptionsEnabled) {
            contentList += CameraSettingsCategoryUI(getString(R.string.camera_settings_enablement_platform_title), true)
            contentList += subscriptionUi(subscriptionToCamerasDeviceId, isDataLoaded)
        } else if (cameraType.isLandedexType()) {
            val cloudTariffCode = cameraDevice?.properties?.getString(PropertyNames.TARIFF_CODE.key)
            val tariff = TariffDetails.getTariffType(cloudTariffCode)
            // Throws for Landedex-type cameras without a cameraId.
            requireNotNull(cameraId)
            // During the placeholder pass the tariff rows are added whatever the tariff. After
            // loading, an UNKNOWN tariff omits both the header and the row.
            if (tariff != TariffDetails.TariffType.UNKNOWN || !isDataLoaded) { // не добавляем плейсхолдер если мы не находим тариф
                contentList += CameraSettingsCategoryUI(getString(R.string.camera_settings_category_video_store), isOnline)
                contentList += cloudTariffUi(cameraId, cameraInfo?.publicId, tariff, cameraType, isOnline, isDataLoaded)
            }
        }

        // Device category
        contentList += cameraSettingsCategoryDevice()
        // The name row always gets isDataLoaded true, so the cameraName from setArguments shows
        // even in the placeholder pass.
        contentList += createOrUpdateCameraNameUi(cameraName, cameraType, cameraDevice?.roomId, true)

        // The room row takes the device id as its public id, or an empty string before a device is
        // known.
        contentList += createOrUpdateCameraRoomUi(cameraDevice?.id.orEmpty(), cameraType, cameraDevice, cameraDevice?.roomName, cameraDevice?.roomId, isDataLoaded)
        contentList += cameraInfoUi(cameraType, cameraId, cameraDevice, landedexCameraFirmware, isDataLoaded)

        // Set battery for separately cameras
        when (cameraType) {
            CameraType.BATTERY_LANDEDEX -> contentList += batteryUi(cameraId, null, cameraInfo?.batteryPercentage, cameraInfo?.isCharging, isDataLoaded)
            CameraType.BATTERY_BACKEND_AI -> {
                val batteryPercentage = cameraDevice?.properties?.getInt(PropertyNames.BATTERY.key)
                val batteryStatusStr = cameraDevice?.properties?.getString(PropertyNames.BATTERY_STATE.key)
                // A missing BATTERY_STATE property gives a null status, so isCharging is false.
                // Only a resolved Charging state shows the charging text.
                val batteryStatus = batteryStatusStr?.let {
                    with(Camera.BatteryState.Charging) { it.resolveBatteryState(batteryPercentage) }
                }
                val isCharging = batteryStatus == Camera.BatteryState.Charging
                contentList += batteryUi(null, cameraDevice?.id, batteryPercentage, isCharging, isDataLoaded)
            }
            else -> Unit
        }

        // wifi for landedex-like cameras
        if (!CameraType.isMtsAiBackendCamera(cameraType) && cameraId != null) {
            // The SSID is captured when the row is built. With a known SSID the click opens the
            // Wi-Fi list; otherwise it starts the offline Wi-Fi switch flow.
            contentList += CameraSettingsDataUI(
                getString(R.string.camera_settings_camera_wi_fi),
                wifiSsid ?: getString(R.string.camera_settings_camera_wi_fi_not_selected),
                isDataLoaded = isDataLoaded,
            ) {
                val screen: SupportAppScreen = if (wifiSsid != null) {
                    CameraScreens.CameraSettings.WiFiList(CameraScreens.CameraSettings.WiFiList.Args(cameraId, wifiSsid, cameraType))
                } else {
                    CameraSwitchWifiScreens.Offline.startFlow(cameraType, cameraId)
                }
                router.navigateTo(screen)
            }
        }

        // Sd-card for CameraType.BACKEND_AI only
        val isSdCardFeatureEnabled = featureToggle.isEnabled(FeatureToggleType.CAMERA_SD_CARD)
        // The SD row appears only for MtsAi types with the toggle on and an SD_STATUS property
        // that parses to a status.
        if (CameraType.isMtsAiBackendCamera(cameraType) && isSdCardFeatureEnabled) {
            CameraSdCardStatus.fromString(cameraDevice?.properties?.getString(PropertyNames.SD_STATUS.key))
                ?.let { cameraSdCardStatus ->
                    contentList += createOrUpdateCameraSdCardUi(cameraSdCardStatus, isDataLoaded)
                }
        }

        // Timezone for cameras if set feature toggle
        val isTimeZoneSelectionEnabled = featureToggle.isEnabled(FeatureToggleType.CAMERA_TIMEZONE)
        if (cameraId != null && isTimeZoneSelectionEnabled) {
            val deviceId = cameraDevice?.id
            // Only MTS_BACKEND_AI reads the zone from device properties. Every other type, other
            // MtsAi types included, uses the settings' zone, which is empty when there are no
            // settings.
            val timeZoneText = if (cameraType == CameraType.MTS_BACKEND_AI) {
                cameraDevice?.properties?.getString(PropertyNames.TIMEZONE.key).orEmpty().let(::timeZoneLocation)
            } else {
                cameraSettings?.timeZoneLocation.orEmpty()
            }
            contentList += timeZoneUi(cameraType, deviceId, timeZoneText, isOnline, isDataLoaded)
        }

        // Rotate picture option
        if (CameraType.isSupportsFlipPicture(cameraType)) {
            // The initial switch state comes from device properties for MtsAi types and from the
            // settings otherwise, and defaults to off.
            val isVertical = if (CameraType.isMtsAiBackendCamera(cameraType)) {
                cameraDevice?.properties?.getBoolean(PropertyNames.FLIP_PICTURE.key) ?: false
            } else {
                cameraSettings?.flipPicture ?: false
            }
            contentList += cameraSettingsRotation(isVertical, cameraDevice, cameraType)
        }

        // Support sound record
        val isSoundOn = if (CameraType.isMtsAiBackendCamera(cameraType)) {
            // MIC_MUTE is inverted: muted true shows the switch off, muted false shows it on, and
            // a missing property shows it off.
            cameraDevice?.properties?.getBoolean(PropertyNames.MIC_MUTE.key)?.not()
                ?: false
        } else {
            cameraSettings?.isSoundOn ?: false
        }
        contentList += cameraSettingsMicrophone(isSoundOn, cameraDevice, cameraType)

        // The removal confirmation gets the name as it is at build time.
        contentList += cameraSettingsRemoveDevice(cameraType, cameraName)

        // Publishing a copy keeps the exposed list separate from the builder list.
        _content.value = contentList.toList()
    }

    private fun isSirenFeatureEnabled(cameraType: CameraType): Boolean {
        if (cameraType == CameraType.BATTERY_LANDEDEX) {
            return featureToggle.isEnabled(FeatureToggleType.CAMERA_BATTERY_LANDEDEX_SIREN)
        }
        return true
    }

    /**
     * Explicit overrides take precedence over the class delegation. They forward to the same
     * resourcesProvider, so lookups behave as the delegate's would.
     */
    override fun getColor(colorId: Int): Int = resourcesProvider.getColor(colorId)

    override fun getDimen(dimenId: Int): Float = resourcesProvider.getDimen(dimenId)

    override fun getDimenPixelSize(dimenId: Int): Int = resourcesProvider.getDimenPixelSize(dimenId)

    override fun getDrawable(drawableId: Int): Drawable? = resourcesProvider.getDrawable(drawableId)

    override fun getInt(intId: Int): Int = resourcesProvider.getInt(intId)

    override fun getQuantityString(pluralId: Int, quantity: Int, vararg args: Any?): String =
        resourcesProvider.getQuantityString(pluralId, quantity, *args)

    override fun getString(stringId: Int, vararg args: Any?): String = resourcesProvider.getString(stringId, *args)

    override fun getStringArray(stringArrayId: Int): Array<String> = resourcesProvider.getStringArray(stringArrayId)
}
