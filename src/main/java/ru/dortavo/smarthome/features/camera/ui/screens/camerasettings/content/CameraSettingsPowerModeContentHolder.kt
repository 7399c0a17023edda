/*
 * Shows a power-mode radio group for a camera and starts a save when an option is tapped. setArgs
 * must be called before syncContent. syncContent reads the current mode from the device properties
 * or the camera settings, depending on the device type, and publishes one radio group with the
 * matching option checked. A tap launches a delayed overlay job and hands it, together with the
 * tapped option, to handlePowerModeCheckedBlock.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.groupie.SettingsRadioGroupUI
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.camera.domain.CameraSettings
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraPowerModeUseCase
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString

/** Delay before the progress overlay shows, so a quick save does not flash it. */
private const val PROGRESS_OVERLAY_DELAY_MS = 300L

/**
 * The power-mode screen of a battery camera: one radio group (power saving, high performance).
 * A choice is saved at once; the overlay shows while it saves and the saved key is published.
 */
class CameraSettingsPowerModeContentHolder @Inject constructor(
    private val router: Router,
    private val cameraRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
    private val resourcesProvider: ResourcesProvider,
    internal val cameraPowerModeUseCase: CameraPowerModeUseCase,
) : BaseContentHolder<List<Group>>(isAutoSyncAvailable = true), ResourcesProvider by resourcesProvider {

    /**
     * Set only through setArgs. They are internal, so other code in the module can read them.
     */
    internal var cameraId: Int? = null
    internal var deviceId: String? = null
    internal var deviceType: Int? = null

    private val _content = MutableStateFlow<List<Group>>(emptyList())
    override val content: Flow<List<Group>> get() = _content

    /**
     * A shared flow with no replay: emissions made while nobody collects are dropped.
     */
    internal val _progressOverlayEvent = MutableSharedFlow<Boolean>()
    val progressOverlayEvent: Flow<Boolean> get() = _progressOverlayEvent

    /**
     * Public and mutable, with no replay, so a key emitted before collection starts is missed.
     */
    val updatedPowerModeKey = MutableSharedFlow<String>()

    /**
     * Any argument may be null. For types other than battery backend, syncContent then throws on
     * requireNotNull(cameraId). For battery backend, it looks up an empty device id.
     */
    fun setArgs(cameraId: Int?, deviceId: String?, deviceType: Int?) {
        this.cameraId = cameraId
        this.deviceId = deviceId
        this.deviceType = deviceType
    }

    override suspend fun syncContent(force: Boolean) {
        // Battery-backend cameras keep the mode as a device property; the others in camera settings.
        val key = if (deviceType == Device.KnownDeviceType.CAMERA_BATTERY_BACKEND.code) {
            // A missing device, missing properties or missing key each yield a null key.
            devicesRepository.getDevice(deviceId.orEmpty())?.properties?.getString(PropertyNames.POWER_MODE.key)
        } else {
            cameraRepository.getCameraSettings(requireNotNull(cameraId))?.powerModeKey
        }
        // If current is neither of the two listed modes, no option is checked.
        val current = CameraSettings.PowerMode.fromString(key)
        // The whole list is replaced, so each sync rebuilds the group from fresh data.
        _content.value = listOf(
            SettingsRadioGroupUI(
                listOf(
                    CameraSettings.PowerMode.POWER_SAVING to R.string.camera_settings_power_mode_saving,
                    CameraSettings.PowerMode.HIGH_PERFORMANCE to R.string.camera_settings_power_mode_high_performance,
                ).map { (mode, title) ->
                    SettingsRadioGroupUI.RadioButtonData(
                        title = getString(title),
                        description = null,
                        isChecked = mode == current,
                        payload = mode.key,
                        onRadioClicked = { item, data -> onPowerModeClicked(item, data) },
                    )
                }
            )
        )
    }

    /**
     * Called from the radio callback. The save runs in scope, so the callback returns at once.
     */
    private fun onPowerModeClicked(item: SettingsRadioGroupUI, data: SettingsRadioGroupUI.RadioButtonData) {
        scope.launch {
            // The overlay job is launched directly in scope, not as a child of the outer
            // coroutine, so its delay runs alongside the save. The handler receives the only
            // reference that could cancel it before 300 ms pass.
            val showProgressBarJob = scope.launch {
                delay(PROGRESS_OVERLAY_DELAY_MS)
                _progressOverlayEvent.emit(true)
            }
            handlePowerModeCheckedBlock(data, item, showProgressBarJob)
        }
    }

    internal fun showError() {
        // Switches to Dispatchers.Main for the router call, whatever dispatcher scope uses.
        scope.launch(Dispatchers.Main) {
            router.navigateTo(SimpleModalScreen.error(resourcesProvider))
        }
    }
}
