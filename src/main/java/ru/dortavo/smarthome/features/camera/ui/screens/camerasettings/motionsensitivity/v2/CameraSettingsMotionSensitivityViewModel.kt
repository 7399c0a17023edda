/*
 * Holds the motion sensitivity screen's state and saves a new level to the device. obtainArguments
 * reads DetectionSensitivityArgs from the "data" key of the screen arguments and publishes the
 * initial state. The fragment then reports slider moves through changeCurrentSensitivity, and
 * updateMotionSensitivity sends the last reported level as the motion detection sensitivity
 * property. args and currentSensitivity are mutable fields shared between these calls, so
 * obtainArguments has to run before a save can find the device id.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

class CameraSettingsMotionSensitivityViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resourcesProvider: ResourcesProvider
) : BaseViewModel(),
    ContentHolder<CameraSettingsMotionSensitivityViewModel.MotionSensitivityStateUi> {

    /**
     * The flow starts as null, and state filters nulls out, so collectors receive nothing until
     * obtainArguments publishes a valid level.
     */
    private val _state =
        MutableStateFlow<ContentState<MotionSensitivityStateUi>?>(null)
    override val state: Flow<ContentState<MotionSensitivityStateUi>>
        get() = _state.filterNotNull()

    private var args: CameraScreens.CameraSettings.DetectionSensitivityArgs? = null

    private var currentSensitivity: MotionSensitivityLevel? = null

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // Missing arguments throw here. A missing "data" entry fails at the !! below, and a
        // parcelable of another type fails at the cast.
        val bundle = requireNotNull(arguments)
        // On API 33 and above the typed getParcelable is used; older versions use the deprecated
        // untyped call and rely on the cast below.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraScreens.CameraSettings.DetectionSensitivityArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("data")
        }
        val detectionArgs = parcelable!! as CameraScreens.CameraSettings.DetectionSensitivityArgs
        args = detectionArgs

        // A null sensitivity is passed to fromInt as 0. If fromInt returns null, the method
        // returns with args already stored but no state published, so the screen never gets
        // content.
        val motionSensitivityLevel =
            MotionSensitivityLevel.fromInt(detectionArgs.sensitivity ?: 0)
                ?: return

        _state.value = ContentState(
            content = MotionSensitivityStateUi(
                sensitivity = motionSensitivityLevel,
                cameraType = detectionArgs.cameraType,
            )
        )
    }

    /**
     * This only records the choice; nothing goes to the device until updateMotionSensitivity.
     */
    fun changeCurrentSensitivity(sensitivity: MotionSensitivityLevel) {
        currentSensitivity = sensitivity
    }

    fun updateMotionSensitivity() {
        // If no level has been recorded, the action returns without a request. Otherwise it sends
        // the second component of the level's level pair. The device type is derived from the
        // camera type, and a null deviceId or a camera type with no device type fails
        // requireNotNull. onFailure shows an error through resourcesProvider, and onSuccess
        // navigates back.
        launchSuspendCatching(
            action = {
                val level = currentSensitivity?.level ?: return@launchSuspendCatching

                val deviceId = requireNotNull(args?.deviceId)
                val deviceType = requireNotNull(args?.cameraType?.let { CameraType.getDeviceType(it) })

                val properties = listOf(
                    PropertyRemote(
                        name = PropertyNames.MOTION_DETECTION_SENSITIVITY.key,
                        value = level.second
                    )
                )

                devicesRepository.updateDeviceProperties(
                    deviceId = deviceId,
                    deviceType = deviceType,
                    properties = properties
                )
            },
            onFailure = {
                showError(resourcesProvider)
            },
            onSuccess = {
                router.back()
            }
        )
    }

    /**
     * Carries the camera type alongside the level because the fragment chooses its title and the
     * banner from the camera type.
     */
    data class MotionSensitivityStateUi(
        val sensitivity: MotionSensitivityLevel,
        val cameraType: CameraType
    )
}
