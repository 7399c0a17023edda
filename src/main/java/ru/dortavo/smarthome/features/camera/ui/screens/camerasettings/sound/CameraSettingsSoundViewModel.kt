/*
 * Backs the camera sound settings screen by turning a tracked device into switch states and
 * sending toggle changes back to the device repository. obtainArguments must run first: it reads
 * the screen arguments from the Bundle and starts collecting the repository's device stream into a
 * single state flow. Each toggle marks its switch as busy and disabled, then writes one device
 * property. On success it keeps the new value; on failure it reverts the switch and shows an
 * error. Navigation to the sensitivity screen reuses the same arguments.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound

import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens.CameraSettings.SimpleSettingsArgs
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens.CameraSettings.SoundSensitivity
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.state.CameraSettingsSoundStateUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.state.mapToSoundDetectionStateUi
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

import timber.log.Timber

/**
 * Implements ResourcesProvider by delegating to the injected provider, so the view model can pass
 * itself to showError.
 */
class CameraSettingsSoundViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    resourcesProvider: ResourcesProvider
) : BaseViewModel(),
    ContentHolder<CameraSettingsSoundStateUi>,
    ResourcesProvider by resourcesProvider {

    /**
     * Stays null until the device stream produces its first mapped state, and the public state
     * hides that null with filterNotNull. Each new device emission is mapped together with the
     * current content, so the previous screen state feeds into the next one.
     */
    private val _state = MutableStateFlow<ContentState<CameraSettingsSoundStateUi>?>(null)
    override val state: Flow<ContentState<CameraSettingsSoundStateUi>>
        get() = _state.filterNotNull()

    /**
     * Set only in obtainArguments. Calling a toggle or navigation before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: SimpleSettingsArgs

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        requireNotNull(arguments)
        // On API 33 and above the class-typed getParcelable is used, and older versions fall back
        // to the deprecated overload. In both cases a missing "data" entry fails the !! with a
        // NullPointerException.
        args = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments.getParcelable(
                "data",
                SimpleSettingsArgs::class.java
            )
            else -> @Suppress("DEPRECATION") arguments.getParcelable<SimpleSettingsArgs>("data")
        }!!
        // Keeps the screen state in sync with the tracked device
        launchSuspendCatching(
            onFailure = {
                showError(this@CameraSettingsSoundViewModel)
            },
            action = {
                devicesRepository.trackDevice(id = requireNotNull(args.deviceId))
                    .filterNotNull()
                    .map { device ->
                        device.mapToSoundDetectionStateUi(currentState = _state.value?.content)
                    }
                    .asContentState()
                    .collectLatest { _state.value = it }
            }
        )
    }

    /**
     * The action first shows the switch as in progress, then writes the property. Example: turning
     * the switch on with isChecked true and getting a failed write leaves it unchecked (false) and
     * enabled again.
     */
    fun changeSoundDetection(isChecked: Boolean) {
        launchSuspendCatching(
            onSuccess = { updateSoundDetectionSwitchState(isInProgress = false, isChecked = isChecked) },
            onFailure = {
                updateSoundDetectionSwitchState(isInProgress = false, isChecked = !isChecked)
                showError(this@CameraSettingsSoundViewModel)
                Timber.e(it)
            },
            action = {
                updateSoundDetectionSwitchState(isInProgress = true, isChecked = isChecked)
                updateDeviceProperty(PropertyNames.SOUND_DETECTION_IS_ON.key, isChecked)
            }
        )
    }

    /**
     * Same flow as changeSoundDetection, but it writes the sound notification property and updates
     * the notifyOnSound switch.
     */
    fun changeSoundNotifications(isChecked: Boolean) {
        launchSuspendCatching(
            onSuccess = { updateNotifyOnSoundSwitchState(isInProgress = false, isChecked = isChecked) },
            onFailure = {
                updateNotifyOnSoundSwitchState(isInProgress = false, isChecked = !isChecked)
                showError(this@CameraSettingsSoundViewModel)
                Timber.e(it)
            },
            action = {
                updateNotifyOnSoundSwitchState(isInProgress = true, isChecked = isChecked)
                updateDeviceProperty(PropertyNames.NOTIFY_ON_SOUND_DETECTED.key, isChecked)
            }
        )
    }

    /**
     * Passes the unchanged arguments on, so the sensitivity screen targets the same device.
     */
    fun openSoundSensitivityScreen() {
        router.navigateTo(SoundSensitivity(args))
    }

    /**
     * The atomic update does nothing if there is no state yet, no content, or no soundDetection
     * switch.
     */
    private fun updateSoundDetectionSwitchState(isInProgress: Boolean, isChecked: Boolean) {
        _state.update { contentState ->
            contentState?.copy(
                content = contentState.content?.let {
                    it.copy(
                        soundDetection = it.soundDetection?.let { switchState ->
                            when (isInProgress) {
                                // While in progress, the checked value is left as it was and the
                                // switch is disabled. Only the settling call below applies the
                                // final checked value and re-enables the switch.
                                true -> switchState.copy(isInProgress = true, isEnabled = false)
                                false -> switchState.copy(isInProgress = false, isEnabled = true, isChecked = isChecked)
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * Mirrors updateSoundDetectionSwitchState for the notifyOnSound switch, with the same null
     * cases doing nothing.
     */
    private fun updateNotifyOnSoundSwitchState(isInProgress: Boolean, isChecked: Boolean) {
        _state.update { contentState ->
            contentState?.copy(
                content = contentState.content?.let {
                    it.copy(
                        notifyOnSound = it.notifyOnSound?.let { switchState ->
                            when (isInProgress) {
                                true -> switchState.copy(isInProgress = true, isEnabled = false)
                                false -> switchState.copy(isInProgress = false, isEnabled = true, isChecked = isChecked)
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * Sends a list with exactly one property. A null deviceId or deviceType throws
     * IllegalArgumentException before anything is sent.
     */
    private suspend fun updateDeviceProperty(propertyKey: String, isEnabled: Boolean) {
        devicesRepository.updateDeviceProperties(
            deviceId = requireNotNull(args.deviceId),
            deviceType = requireNotNull(args.deviceType),
            properties = listOf(
                Property(propertyKey, isEnabled)
            )
        )
    }
}
