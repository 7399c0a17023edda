/*
 * Backs the motion-detection settings screen. obtainArguments reads SimpleSettingsArgs from the
 * bundle and starts collecting the device, mapping each update into the screen state. Switch
 * clicks go through updateSwitch, which sets the new value and the progress flag, writes one
 * property, and settles the switch through setSwitch. The get and set lambdas choose which switch
 * field of the state is read and replaced. The sensitivity row navigates to another screen
 * instead.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens.CameraSettings.DetectionSensitivityArgs
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens.CameraSettings.SimpleSettingsArgs
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.state.MotionDetectionStateUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.state.mapToMotionDetectionStateUi
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import timber.log.Timber

/**
 * Motion detection of a backend camera, kept in its device properties: the device is tracked, and
 * each switch writes its property; a switch shows progress while its write runs and goes back
 * when the write fails.
 */
class CameraSettingsMotionDetectionViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel() {

    /**
     * Starts in progress with no content, so the screen shows loading until the first device
     * arrives.
     */
    private val _state = MutableStateFlow(ContentState<MotionDetectionStateUi>(isInProgress = true))
    val state: StateFlow<ContentState<MotionDetectionStateUi>> get() = _state

    /**
     * Null until obtainArguments runs. updateSwitch and openSensitivity return early while it is
     * null.
     */
    private var args: SimpleSettingsArgs? = null

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A missing bundle throws here. A missing or wrongly typed "data" entry throws further
        // down at the cast.
        val bundle = requireNotNull(arguments)
        // API 33 adds the typed getParcelable; older versions use the deprecated untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", SimpleSettingsArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("data")
        }
        // Stored in the field for later clicks and also used here for the device id.
        val args = (parcelable!! as SimpleSettingsArgs).also { args = it }
        // Each emission passes the previous content to the mapper, and a null device gives null
        // content. An error replaces the state with that error and ends collection. launchIn(this)
        // runs the collection in the view model's scope.
        devicesRepository.trackDevice(requireNotNull(args.deviceId))
            .onEach { device -> _state.value = ContentState(content = device?.mapToMotionDetectionStateUi(_state.value.content)) }
            .catch { _state.value = ContentState(error = it) }
            .launchIn(this)
    }

    /**
     * Each switch row maps to its property key and to a pair of lambdas that read and write its
     * field of the state.
     */
    fun onItemClick(clickAction: ClickAction) {
        when (clickAction) {
            is ClickAction.MotionDetection -> updateSwitch(PropertyNames.MOTION_DETECTION_IS_ON.key, clickAction.isChecked,
                { it.motionDetection }, { s, v -> s.copy(motionDetection = v) })

            is ClickAction.PushNotification -> updateSwitch(PropertyNames.NOTIFY_ON_MOTION_DETECTED.key, clickAction.isChecked,
                { it.notifyOnMotion }, { s, v -> s.copy(notifyOnMotion = v) })

            is ClickAction.Siren -> updateSwitch(PropertyNames.ENABLE_SIREN_ON_MOTION_DETECTED.key, clickAction.isChecked,
                { it.sirenOnMotion }, { s, v -> s.copy(sirenOnMotion = v) })

            is ClickAction.Sensitivity -> openSensitivity(clickAction.sensitivity)
        }
    }

    private fun updateSwitch(
        key: String,
        isChecked: Boolean,
        get: (MotionDetectionStateUi) -> SwitchState?,
        set: (MotionDetectionStateUi, SwitchState?) -> MotionDetectionStateUi,
    ) {
        val args = args ?: return
        val content = _state.value.content ?: return
        val switch = get(content) ?: return
        // A tap while that switch's write is running is ignored, so at most one write per switch
        // is in flight.
        if (switch.isInProgress) return
        // The new checked value shows at once with the progress flag. Building a new ContentState
        // drops any earlier error.
        _state.value = ContentState(content = set(content, switch.copy(isInProgress = true, isChecked = isChecked)))
        // On success only the progress flag clears. On failure the checked value reverts: turning
        // motion detection on (true) and failing puts it back to false, then an error is shown.
        launchSuspendCatching(
            onSuccess = { setSwitch(get, set) { it.copy(isInProgress = false) } },
            onFailure = {
                Timber.e(it)
                setSwitch(get, set) { s -> s.copy(isInProgress = false, isChecked = !isChecked) }
                showError(resourcesProvider)
            },
        ) {
            // Sends one property, named by key, with the boolean as its value.
            devicesRepository.updateDeviceProperties(
                deviceId = requireNotNull(args.deviceId),
                deviceType = requireNotNull(args.deviceType),
                properties = listOf(Property(name = key, value = isChecked)),
            )
        }
    }

    private fun setSwitch(
        get: (MotionDetectionStateUi) -> SwitchState?,
        set: (MotionDetectionStateUi, SwitchState?) -> MotionDetectionStateUi,
        change: (SwitchState) -> SwitchState,
    ) {
        // Reads the latest state, not the one captured at the click, so device updates that
        // arrived meanwhile are kept.
        val content = _state.value.content ?: return
        // If the switch has become null, change is skipped and null is written back.
        _state.value = ContentState(content = set(content, get(content)?.let(change)))
    }

    private fun openSensitivity(sensitivity: Int) {
        val args = args ?: return
        // Nothing happens if there is no device type or it maps to no camera type.
        val cameraType = args.deviceType?.let { CameraType.getCameraTypeByDevice(it) } ?: return
        // The new level comes back through the tracked device.
        router.navigateTo(
            CameraScreens.CameraSettings.MotionDetectorSensitivity(
                DetectionSensitivityArgs(cameraType, args.deviceId, args.cameraId, sensitivity),
                isNewSettingsEnabled = true,
            )
        )
    }

    /** What a row of the screen asks for. */
    sealed class ClickAction {
        data class MotionDetection(val isChecked: Boolean) : ClickAction()
        data class PushNotification(val isChecked: Boolean) : ClickAction()
        data class Siren(val isChecked: Boolean) : ClickAction()
        data class Sensitivity(val sensitivity: Int) : ClickAction()
    }
}
