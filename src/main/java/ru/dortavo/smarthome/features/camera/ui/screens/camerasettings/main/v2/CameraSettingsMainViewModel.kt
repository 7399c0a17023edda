/*
 * View model for the camera settings main screen: it takes the camera's id, type and update flag
 * from navigation arguments, starts tracking the device through the content holder, and sends menu
 * clicks to navigation or to settings changes. UI content and sync are delegated to the content
 * holder, and every Wi-Fi change event from the cameras repository triggers another sync. Flip and
 * microphone switches are shown as loading, then the use case is called, then the local property
 * cache is updated; on failure the switch is rolled back. The update flag is written by the
 * arguments, by the firmware state collector and by the camera info result, and goBack reads it to
 * choose the result code.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraFirmwareState
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder
import ru.dortavo.smarthome.features.camera.domain.usecase.v2.CameraSettingsUseCaseInteractor
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraUpdateStatusCode
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.CameraSettingsMainContentHolder
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import kotlinx.coroutines.flow.map

/**
 * Because ContentHolder and Sync are delegated to contentHolder, calls such as sync() here run the
 * content holder's code, not code in this class.
 */
class CameraSettingsMainViewModel @Inject constructor(
    private val contentHolder: CameraSettingsMainContentHolder,
    private val locationsRepository: LocationsRepository,
    private val roomsRepository: RoomsRepository,
    private val camerasRepository: CamerasRepository,
    private val resourcesProvider: ResourcesProvider,
    private val externalScreens: CameraDependencies.ExternalScreens,
    private val useCases: CameraSettingsUseCaseInteractor,
    private val devicesRepository: DevicesRepository,
    private val cameraFirmwareContentHolder: CameraFirmwareContentHolder
) : BaseViewModel(), ContentHolder<CameraSettingsUi> by contentHolder, Sync<Unit> by contentHolder {

    /**
     * Stays null until arguments arrive; a missing id in the arguments becomes an empty string, so
     * later requireNotNull checks pass for it.
     */
    private var deviceId: String? = null
    /**
     * Several navigation methods call requireNotNull on this, so they throw if no arguments set
     * it.
     */
    private var cameraType: CameraType? = null
    /**
     * The last writer wins: arguments, firmware state emissions and the camera info result can
     * each overwrite it.
     */
    private var isUpdatingStarted: Boolean = false
    /**
     * A null subtitle is shown as an empty string.
     */
    val toolbarSubtitle: Flow<String>
        get() = contentHolder.toolbarSubtitle.map { it.orEmpty() }
    val errorFlow: Flow<Unit>
        get() = contentHolder.errorFlow

    /**
     * Collection lasts as long as viewModelScope, so the screen re-syncs on each Wi-Fi change
     * event for the view model's whole life.
     */
    init {
        viewModelScope.launch {
            camerasRepository.trackWifiChanged.collect {
                sync()
            }
        }
    }

    /**
     * With a null bundle or no "data" parcelable, the fields stay unset and tracking never starts.
     * API 33 and later use the typed getParcelable overload; older versions use the generic one.
     */
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        arguments?.let { bundle ->
            val navArgs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", CameraScreens.CameraSettings.Main.Data::class.java)
            } else {
                bundle.getParcelable<CameraScreens.CameraSettings.Main.Data>("data")
            }
            navArgs?.let { data ->
                deviceId = data.deviceId ?: ""
                cameraType = data.cameraType
                // A missing flag counts as not updating.
                isUpdatingStarted = data.isCameraUpdating ?: false
                // Runs only after the fields are set, because the tracking block reads deviceId
                // and cameraType.
                trackDevice()
            }
        }
    }

    /**
     * The device is tracked first (the last lambda). Firmware state is watched only after
     * tracking succeeds. On failure the error's retry action runs this again.
     */
    private fun trackDevice() {
        launchSuspendCatching(
            {
                checkIfCameraUpdating()
            },
            {
                // Passing ::trackDevice makes the error's retry restart the whole sequence, the
                // firmware watch included.
                showError(resourcesProvider, ::trackDevice)
            },
            suspend {
                deviceId?.let { contentHolder.trackDevice(it, cameraType) }
            }
        )
    }

    /**
     * Shows the standard error with no retry action.
     */
    fun showError() {
        showError(resourcesProvider)
    }

    /**
     * The when is exhaustive over the sealed ClickAction, so a new subclass must get a branch here
     * before this compiles.
     */
    fun onSettingsMenuItemClick(item: ClickAction) {
        when (item) {
            is ClickAction.CameraInformation -> navigateToCameraInfoScreen(
                cameraName = item.cameraName,
                cameraModel = item.cameraModel,
                serialNumber = item.serialNumber
            )

            is ClickAction.CameraName -> navigateToCameraNameScreen(item.roomId)
            is ClickAction.CameraRoom -> navigateToCameraRoomScreen(
                roomId = item.roomId,
                roomName = item.roomName
            )

            is ClickAction.CloudTariff -> navigateToTryCameraSubscription(item.isConvergent)
            ClickAction.ManageEvents -> navigateToEventManagementScreen()
            is ClickAction.Notifications -> navigateToNotifications()
            is ClickAction.FlipPicture -> toggleFlipPicture(item.flipPicture)
            is ClickAction.RemoveDevice -> removeDevice(item.cameraName)
            ClickAction.SdCard -> navigateToScCardScreen()
            ClickAction.Tariff -> navigateToTariffScreen()
            is ClickAction.ToggleCameraMicrophone -> toggleCameraMicrophone(item.recordSound)
            is ClickAction.WifiInformation -> navigateToWifiInformationScreen(item.currentWifiSsid)
        }
    }

    /**
     * For example, if the camera info screen returned the UPDATING code, the caller gets UPDATING;
     * otherwise it gets NO_UPDATE.
     */
    fun goBack() {
        if (isUpdatingStarted) {
            setResult(CameraUpdateStatusCode.UPDATING.code)
        } else {
            setResult(CameraUpdateStatusCode.NO_UPDATE.code)
        }
    }

    /**
     * The collector runs for the life of viewModelScope. Any state other than Updating resets the
     * flag to false, even if the arguments set it to true.
     */
    private fun checkIfCameraUpdating() {
        viewModelScope.launch {
            cameraFirmwareContentHolder.firmwareState.collect {
                isUpdatingStarted = when (it) {
                    is CameraFirmwareState.Updating -> true
                    else -> false
                }
            }
        }
    }

    /**
     * Throws if the content holder has no serial number yet; deviceId is passed through even when
     * null.
     */
    private fun navigateToTariffScreen() {
        router.navigateTo(
            externalScreens.manageSubscriptions(
                requireNotNull(contentHolder.serialNumber),
                deviceId
            )
        )
    }

    /**
     * The camera type is mapped to a device type, and the mapped value must be non-null or this
     * throws.
     */
    private fun navigateToEventManagementScreen() {
        router.navigateTo(
            CameraScreens.CameraSettings.ManageEventsScreen(
                requireNotNull(deviceId),
                requireNotNull(cameraType?.let { CameraType.getDeviceType(it) })
            )
        )
    }

    /**
     * The first argument is always null here.
     */
    private fun navigateToCameraNameScreen(roomId: String?) {
        router.navigateTo(
            externalScreens.cameraRenameScreen(
                null,
                deviceId,
                requireNotNull(cameraType),
                roomId
            )
        )
    }

    /**
     * Uses the same id and device-type requirements as the event management screen.
     */
    private fun navigateToScCardScreen() {
        router.navigateTo(
            CameraScreens.CameraSettings.SdCard(
                requireNotNull(deviceId),
                requireNotNull(cameraType?.let { CameraType.getDeviceType(it) })
            )
        )
    }

    private fun navigateToTryCameraSubscription(isConvergent: Boolean) {
        router.navigateTo(
            externalScreens.tryCameraSubscription(isConvergent)
        )
    }

    /**
     * Nothing happens when there is no current location. With no rooms, the new-room screen opens
     * first, and the rooms screen follows only if it returns RESULT_OK. If loading the rooms
     * fails, the rooms screen opens anyway.
     */
    private fun navigateToCameraRoomScreen(roomId: String?, roomName: String?) {
        val locationId = locationsRepository.currentLocationId
        if (locationId != null) {
            // The first lambda receives the rooms returned by the trailing block, and the second
            // receives the failure.
            launchSuspendCatching(
                { rooms: List<Room> ->
                    if (rooms.isEmpty()) {
                        val newRoom = externalScreens.newRoom(locationId)
                        router.startForCode(newRoom) { resultCode: Int ->
                            if (resultCode == Activity.RESULT_OK) {
                                openRoomsScreen(
                                    locationId = locationId,
                                    roomName = roomName,
                                    roomId = roomId
                                )
                            }
                        }
                    } else {
                        openRoomsScreen(locationId = locationId, roomName = roomName, roomId = roomId)
                    }
                },
                { _: Throwable ->
                    openRoomsScreen(locationId = locationId, roomName = roomName, roomId = roomId)
                }
            ) {
                roomsRepository.getRooms(locationId)
            }
        }
    }

    private fun navigateToCameraInfoScreen(
        cameraName: String?,
        cameraModel: String?,
        serialNumber: String?
    ) {
        // Null name, model, serial and current firmware values become empty strings; the new
        // firmware version is passed as it is.
        val cameraInfo = CameraScreens.CameraInfo(
            CameraScreens.CameraInfo.Args(
                null,
                cameraName ?: "",
                cameraModel ?: "",
                serialNumber ?: "",
                contentHolder.currentFirmwareVersion ?: "",
                contentHolder.newFirmwareVersion,
                requireNotNull(cameraType),
                deviceId,
                isCameraUpdateStarted = isUpdatingStarted
            )
        )
        // Any code other than UPDATING sets the flag to false. The firmware state is then
        // refreshed so the screen matches what the info screen did.
        router.startForCode(cameraInfo) { resultCode: Int ->
            isUpdatingStarted = resultCode == CameraUpdateStatusCode.UPDATING.code
            contentHolder.updateCameraFirmwareState()
        }
    }

    /**
     * Unlike the other screens, a null device type or id is passed on here without a check.
     */
    private fun navigateToNotifications() {
        router.navigateTo(
            CameraScreens.CameraSettings.Notifications(
                CameraScreens.CameraSettings.SimpleSettingsArgs(
                    cameraType?.let { CameraType.getDeviceType(it) },
                    deviceId,
                    null
                )
            )
        )
    }

    private fun navigateToWifiInformationScreen(currentWifiSsid: String?) {
    }

    /**
     * The switch is shown loading with the new value before the call. On success, loading is
     * cleared and the value is kept. On failure, the switch reverts to the opposite value. The
     * cache update is inside the block, so if it fails the switch is reverted too.
     */
    private fun toggleFlipPicture(flipPicture: Boolean) {
        launchSuspendCatching(
            {
                contentHolder.updateFlipPictureSwitchUiState(false, flipPicture)
            },
            {
                contentHolder.updateFlipPictureSwitchUiState(false, !flipPicture)
                showError(resourcesProvider)
            }
        ) {
            contentHolder.updateFlipPictureSwitchUiState(true, flipPicture)
            useCases.flipPicture(
                requireNotNull(cameraType),
                requireNotNull(deviceId),
                null,
                flipPicture,
                false
            )
            updateCache(Property(PropertyNames.FLIP_PICTURE.key, flipPicture))
        }
    }

    /**
     * The cache is written only on success. The stored property is inverted: for example,
     * recordSound = true stores MIC_MUTE = false.
     */
    private fun toggleCameraMicrophone(recordSound: Boolean) {
        launchSuspendCatching(
            {
                contentHolder.updateMicrophoneSwitchUiState(false, recordSound)
                updateCache(Property(PropertyNames.MIC_MUTE.key, !recordSound))
            },
            {
                contentHolder.updateMicrophoneSwitchUiState(false, !recordSound)
                showError(resourcesProvider)
            }
        ) {
            contentHolder.updateMicrophoneSwitchUiState(true, recordSound)
            useCases.recordSound(
                requireNotNull(cameraType),
                requireNotNull(deviceId),
                null,
                recordSound,
                false
            )
        }
    }

    /**
     * Returns without doing anything if there is no id or the device is not found. Only the first
     * property with the same name is removed, and the new one is added at the end. For example,
     * [A, FLIP=false] with FLIP=true becomes [A, FLIP=true].
     */
    private suspend fun updateCache(property: Property) {
        val deviceWithRelations = deviceId?.let { devicesRepository.getDevice(it) } ?: return
        val updatedProperties = deviceWithRelations.properties.toMutableList()
        updatedProperties
            .find { it.name == property.name }
            ?.let(updatedProperties::remove)
        updatedProperties += property
        devicesRepository.updateDevicePropertiesCache(deviceWithRelations, updatedProperties)
    }

    /**
     * Removal runs only from the confirmation screen's callback. On success, navigation back to
     * home is switched onto the main thread through onMain.
     */
    private fun removeDevice(cameraName: String?) {
        router.navigateTo(
            CameraScreens.CameraSettings.RemoveCamera(resourcesProvider, cameraName) {
                launchSuspendCatching(
                    {
                        onMain {
                            router.backTo(
                                externalScreens.home()
                            )
                        }
                    },
                    {
                        showError(resourcesProvider)
                    }
                ) {
                    // The type and id are passed here without null checks.
                    useCases.removeCamera(cameraType, deviceId, null)
                }
            }
        )
    }

    /**
     * Throws if the device type cannot be derived or the id is null; the flow is fixed to device
     * settings.
     */
    private fun openRoomsScreen(locationId: String, roomName: String?, roomId: String?) {
        router.navigateTo(
            externalScreens.rooms(
                requireNotNull(cameraType?.let { CameraType.getDeviceType(it) }),
                requireNotNull(deviceId),
                roomId,
                roomName,
                locationId,
                DevicesScreens.Flow.DEVICE_SETTINGS
            )
        )
    }

    /**
     * Actions without data are data objects and are matched by equality in the when; the others
     * carry the values their target screens need.
     */
    sealed class ClickAction {

        class CameraInformation(
            val cameraName: String?,
            val cameraModel: String?,
            val serialNumber: String?
        ) : ClickAction()

        class CameraName(val roomId: String?) : ClickAction()

        class CameraRoom(val roomId: String?, val roomName: String?) : ClickAction()

        class CloudTariff(val isConvergent: Boolean) : ClickAction()

        data object ManageEvents : ClickAction()

        data object Notifications : ClickAction()

        class FlipPicture(val flipPicture: Boolean) : ClickAction()

        class RemoveDevice(val cameraName: String?) : ClickAction()

        data object SdCard : ClickAction()

        data object Tariff : ClickAction()

        class ToggleCameraMicrophone(val recordSound: Boolean) : ClickAction()

        class WifiInformation(val currentWifiSsid: String?) : ClickAction()
    }
}
