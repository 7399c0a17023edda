/*
 * Backs a screen for editing a camera's motion detection sensitivity. setArgs stores the camera
 * identity, then syncContent loads the current sensitivity and publishes a Groupie list made of
 * one slider and one description, shaped by whether the camera is battery powered. Moving the
 * slider only records the chosen MotionSensitivityLegacy in memory. saveSensitivity sends that
 * value through the use case on the IO dispatcher, toggles the in-progress flag in contentState,
 * and then runs the success callback or opens an error modal. The holder also implements
 * ResourcesProvider by forwarding every call to the injected provider.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.graphics.drawable.Drawable
import com.xwray.groupie.Group
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.groupie.SettingsDescriptionUI
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.usecase.MotionSensitivityUseCase
import ru.dortavo.smarthome.features.camera.utils.MotionSensitivityLegacy

class CameraSettingsMotionSensitivityContentHolderLegacy @Inject constructor(
    private val router: Router,
    private val cameraRepository: CamerasRepository,
    private val setMotionSensitivityUseCase: MotionSensitivityUseCase,
    private val resourcesProvider: ResourcesProvider
) : BaseContentHolder<List<Group>>(), ResourcesProvider {

    private val _content = MutableStateFlow<List<Group>>(emptyList())
    override val content: Flow<List<Group>> get() {
        return _content
    }

    /**
     * setArgs must run before syncContent or saveSensitivity, because reading this lateinit field
     * earlier throws.
     */
    private lateinit var cameraType: CameraType
    private var deviceType: Int? = null
    private var deviceId: String? = null
    private var cameraId: Int? = null
    private var motionDetectionSensitivity: Int? = null
    /**
     * This holds the value saveSensitivity sends. It is first set from the loaded setting in
     * getSensitivity and then replaced by each slider move, so saving without touching the slider
     * resends the loaded value.
     */
    private var currentMotionSensitivity: MotionSensitivityLegacy? = null

    fun setArgs(
        cameraType: CameraType,
        deviceId: String?,
        cameraId: Int?,
        motionDetectionSensitivity: Int?
    ) {
        this.cameraType = cameraType
        // The device type is derived once here and passed unchanged to the use case on save.
        deviceType = CameraType.getDeviceType(this.cameraType)
        this.deviceId = deviceId
        this.cameraId = cameraId
        this.motionDetectionSensitivity = motionDetectionSensitivity
    }

    override suspend fun syncContent(force: Boolean) {
        showContent(cameraType)
    }

    private suspend fun showContent(cameraType: CameraType) {
        // Battery cameras get the three-point labelled slider. Every other camera type gets the
        // six-point one.
        _content.value = if (CameraType.isBatteryCamera(cameraType)){
            buildBatteryCameraList()
        } else {
            buildMtsCameraList()
        }
    }

    /**
     * The in-progress flag is set before the IO call and cleared on both the success and failure
     * paths.
     */
    suspend fun saveSensitivity(onSuccess: () -> Unit) {
        runCatching {
            contentState.value = contentState.value.copy(isInProgress = true)
            onIO {
                setMotionSensitivityUseCase(
                    cameraType,
                    deviceType,
                    deviceId,
                    cameraId,
                    currentMotionSensitivity?.value
                )
            }
        }.onFailure {
            // Coroutine cancellation is rethrown here, so the later handlers never show the error
            // modal for a cancelled save.
            if (it is CancellationException) throw it
        }.onSuccess {
            contentState.value = contentState.value.copy(isInProgress = false)
            onMain { onSuccess() }
        }.onFailure {
            onMain {
                contentState.value = contentState.value.copy(isInProgress = false)
                router.navigateTo(SimpleModalScreen.error(resourcesProvider))
            }
        }
    }

    private suspend fun buildMtsCameraList(): List<Group> {
        val items = mutableListOf<Group>()
        // getSensitivity also seeds currentMotionSensitivity as a side effect, so this call must
        // stay even though only the level is used here.
        val currentSensitivity = getSensitivity().level
        // The slider runs from 1 to 6 in steps of 1, and its six points are attached so the thumb
        // snaps to them. For example, dropping it on 4 reports level 4 to the callback.
        items.add(
            CameraSettingsSliderUI(
                SLIDER_FROM_VALUE,
                SLIDER_TO_VALUE_CAMERA_MTS,
                SLIDER_STEP,
                SLIDER_POINT_COUNT_CAMERA_MTS,
                currentSensitivity,
                attachToPoints = true,
                needSoundLabel = false
            ) { value ->
                handleSensitivity(MotionSensitivityLegacy.getByLevel(cameraType, value))
            }
        )
        items.add(
            SettingsDescriptionUI(getString(R.string.camera_settings_motion_sensitivity_description_camera_mts))
        )
        return items
    }

    private suspend fun buildBatteryCameraList(): List<Group> {
        val items = mutableListOf<Group>()
        val currentSensitivity = getSensitivity().level
        // These three labels match the three slider points, listed from low to high.
        val values = listOf(
            resourcesProvider.getString(R.string.camera_settings_sensitivity_low),
            resourcesProvider.getString(R.string.camera_settings_sensitivity_medium),
            resourcesProvider.getString(R.string.camera_settings_sensitivity_high)
        )
        // The slider runs from 1 to 100 with free movement and a text input. Its three labelled
        // points are not attached, so any level in that range can be reported.
        items.add(
            CameraSettingsSliderUI(
                SLIDER_FROM_VALUE,
                SLIDER_TO_VALUE_CAMERA_BATTERY,
                SLIDER_STEP,
                SLIDER_POINT_COUNT_CAMERA_BATTERY,
                currentSensitivity,
                showInput = true,
                attachToPoints = false,
                customValues = values,
                needSoundLabel = false
            ) { value ->
                handleSensitivity(MotionSensitivityLegacy.getByLevel(cameraType, value))
            }
        )
        items.add(
            SettingsDescriptionUI(getString(R.string.camera_settings_motion_sensitivity_description_camera_battery))
        )
        return items
    }

    /**
     * Stores the slider choice without sending it. Nothing reaches the backend until
     * saveSensitivity is called.
     */
    private fun handleSensitivity(currentSensitivity: MotionSensitivityLegacy) {
        kotlin.runCatching {
            currentMotionSensitivity = currentSensitivity
        }.onFailure {
            contentState.value = ContentState(error = it)
        }
    }

    private suspend fun getSensitivity(): MotionSensitivityLegacy {
        // MtsAi backend cameras take the value passed to setArgs, which must be non-null. Other
        // cameras fetch settings by cameraId, which must be non-null, and the fetched sensitivity
        // must be present as well.
        val sensitivity = if (CameraType.isMtsAiBackendCamera(cameraType)) {
            motionDetectionSensitivity!!
        } else {
            cameraRepository.getCameraSettings(requireNotNull(cameraId)).motionDetectionSensitivity!!
        }
        // This maps the raw stored value to the legacy enum for the given camera type. The slider
        // is then shown at that enum's level.
        return MotionSensitivityLegacy.getByValue(cameraType, sensitivity).also {
            currentMotionSensitivity = it
        }
    }

    /**
     * The ResourcesProvider overrides below all forward to the injected provider. They let the
     * list builders call getString directly on this holder.
     */
    override fun getColor(id: Int): Int = resourcesProvider.getColor(id)

    override fun getDimen(id: Int): Float = resourcesProvider.getDimen(id)

    override fun getDimenPixelSize(id: Int): Int = resourcesProvider.getDimenPixelSize(id)

    override fun getDrawable(id: Int): Drawable? = resourcesProvider.getDrawable(id)

    override fun getInt(id: Int): Int = resourcesProvider.getInt(id)

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String =
        resourcesProvider.getQuantityString(id, quantity, *formatArgs)

    override fun getString(id: Int, vararg formatArgs: Any?): String =
        resourcesProvider.getString(id, *formatArgs)

    override fun getStringArray(arrayId: Int): Array<String> = resourcesProvider.getStringArray(arrayId)

    private companion object {
        // Both slider kinds start at 1 and move in steps of 1. They differ only in their upper
        // bound and in how many points they show.
        private const val SLIDER_STEP = 1
        private const val SLIDER_FROM_VALUE = 1
        private const val SLIDER_TO_VALUE_CAMERA_MTS = 6
        private const val SLIDER_TO_VALUE_CAMERA_BATTERY = 100
        private const val SLIDER_POINT_COUNT_CAMERA_MTS = 6
        private const val SLIDER_POINT_COUNT_CAMERA_BATTERY = 3
    }
}
