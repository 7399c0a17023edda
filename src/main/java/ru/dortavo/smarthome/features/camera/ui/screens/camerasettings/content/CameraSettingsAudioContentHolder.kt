/*
 * Builds the rows of a camera's audio detection settings screen: a sound detection switch, a
 * description row and a sensitivity row that opens its own screen. setArgs must run before
 * syncContent, since it stores the camera type and ids that every later step reads. syncContent
 * picks its data source by camera type: for cameras that CameraType.isMtsAiBackendCamera accepts
 * it reads the device's properties from DevicesRepository, and for all others it loads camera
 * settings by camera id from CamerasRepository. It then publishes the finished list through the
 * content state flow. The ResourcesProvider methods all forward to the injected provider, so the
 * class's own getString calls resolve through it.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.graphics.drawable.Drawable

import com.xwray.groupie.Group

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.groupie.SettingsDescriptionUI
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.getClassName
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSoundDetectionUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens.CameraSettings
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getInt

class CameraSettingsAudioContentHolder @Inject constructor(
    private val cameraRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
    private val cameraSoundDetectionUseCase: CameraSoundDetectionUseCase,
    private val router: Router,
    private val resourcesProvider: ResourcesProvider
) : BaseContentHolder<List<Group>>(syncOnEachContentSubscription = true), ResourcesProvider {

    /**
     * These four fields are null until setArgs assigns them; the builders read them again when a
     * row is clicked, not only while the rows are built.
     */
    private var cameraType: CameraType? = null
    private var deviceId: String? = null
    private var deviceType: Int? = null
    private var cameraId: Int? = null

    /**
     * Assigned only in the device-properties branch of syncContent; the switch's initial state and
     * the sensitivity passed on click are both read from it.
     */
    private var cameraDevice: DeviceWithRelations? = null

    /**
     * Starts empty, so collectors see an empty list until the first sync completes.
     */
    private val _content = MutableStateFlow<List<Group>>(emptyList())
    override val content: Flow<List<Group>> get() = _content

    override suspend fun syncContent(force: Boolean) {
        _content.value = if (CameraType.isMtsAiBackendCamera(cameraType)) {
            val groups = mutableListOf<Group>()

            val currentCameraDevice = devicesRepository.getDevice(deviceId ?: "")
            // Stored before the switch is built, because buildAudioDetectorSwitchUI reads its
            // checked state from this field in this branch, not from its argument.
            cameraDevice = currentCameraDevice
            // A missing device or a missing property both count as detection off.
            val enableSoundDetectionOnArming =
                currentCameraDevice?.properties?.getBoolean(PropertyNames.SOUND_DETECTION.key)
                    ?: false

            // No camera id is passed here; the use case gets deviceId and deviceType for these
            // cameras.
            groups.add(buildAudioDetectorSwitchUI(null, enableSoundDetectionOnArming))

            groups.add(
                SettingsDescriptionUI(getString(R.string.camera_settings_audio_detector_activation_description))
            )

            // May be null, in which case the sensitivity row shows empty right text.
            val currentSensitivity =
                currentCameraDevice?.properties?.getInt(
                    PropertyNames.AUDIO_DETECTION_SENSITIVITY_LEVEL.key
                )

            groups.add(buildAudioDetectorSensitivityUI(currentSensitivity))

            groups.toList()
        } else {
            val groups = mutableListOf<Group>()

            // Throws IllegalStateException if setArgs was never called or supplied a null
            // cameraId.
            val finalCameraId = checkNotNull(cameraId) {
                "You should invoke ${getClassName()}.setCameraId before sync"
            }
            val cameraSettings = cameraRepository.getCameraSettings(finalCameraId)
            val enableSoundDetectionOnArming = cameraSettings.enableSoundDetectionOnArming

            groups.add(buildAudioDetectorSwitchUI(finalCameraId, enableSoundDetectionOnArming))

            groups.add(
                SettingsDescriptionUI(getString(R.string.camera_settings_audio_detector_activation_description))
            )

            val currentSensitivity = cameraSettings.audioDetectionSensitivity

            groups.add(buildAudioDetectorSensitivityUI(currentSensitivity))

            groups.toList()
        }
    }

    /**
     * Must be called before syncContent; deviceType is derived from the camera type and stays null
     * when no type is given.
     */
    fun setArgs(args: CameraSettings.AudioDetection.AudioDetectionArgs) {
        cameraId = args.cameraId
        cameraType = args.cameraType
        deviceType = args.cameraType?.let { CameraType.getDeviceType(it) }
        deviceId = args.deviceId
    }

    /**
     * Both branches build the same switch and differ only in where the initial checked state comes
     * from: the cached device properties or the passed flag. A toggle launches in scope and lets
     * handleCheckChanged run the sound detection use case, showing an error modal through the
     * router if it fails.
     */
    private fun buildAudioDetectorSwitchUI(
        finalCameraId: Int?,
        enableSoundDetectionOnArming: Boolean
    ) = if (CameraType.isMtsAiBackendCamera(cameraType)) {
        CameraSettingsSwitchUiLegacy(
            title = getString(R.string.camera_settings_audio_detector),
            isItemChecked = cameraDevice?.properties?.getBoolean(PropertyNames.SOUND_DETECTION.key)
                ?: false,
            onSwitchClicked = { item, newValue ->
                scope.launch {
                    item.handleCheckChanged(
                        action = {
                            cameraType?.let {
                                // action evaluates to null without sending anything when
                                // cameraType is unset.
                                cameraSoundDetectionUseCase.invoke(
                                    cameraType = it,
                                    deviceType = deviceType,
                                    deviceId = deviceId,
                                    cameraId = finalCameraId,
                                    isChecked = newValue
                                )
                            }
                        },
                        onError = {
                            router.navigateTo(SimpleModalScreen.error(resources = resourcesProvider))
                        }
                    )
                }
            }
        )
    } else {
        CameraSettingsSwitchUiLegacy(
            title = getString(R.string.camera_settings_audio_detector),
            isItemChecked = enableSoundDetectionOnArming,
            onSwitchClicked = { item, newValue ->
                scope.launch {
                    item.handleCheckChanged(
                        action = {
                            cameraType?.let {
                                cameraSoundDetectionUseCase.invoke(
                                    cameraType = it,
                                    deviceType = deviceType,
                                    deviceId = deviceId,
                                    cameraId = finalCameraId,
                                    isChecked = newValue
                                )
                            }
                        },
                        onError = {
                            router.navigateTo(SimpleModalScreen.error(resources = resourcesProvider))
                        }
                    )
                }
            }
        )
    }

    /**
     * The right text formats a SensitivityHolder.Sound entry's sensitivity into the audio input
     * string; device properties are matched with getBySensitivity, camera settings with
     * getByLevel.
     */
    private fun buildAudioDetectorSensitivityUI(
        currentSensitivity: Int?,
    ) = CameraSettingsDataUI(
        title = getString(R.string.camera_settings_audio_sensitivity_settings),
        rightText = if (CameraType.isMtsAiBackendCamera(cameraType)) {
            // A null property yields empty text rather than a formatted value.
            currentSensitivity?.let {
                getString(
                    R.string.camera_settings_audio_input,
                    SensitivityHolder.Sound.getBySensitivity(it)
                        .sensitivity
                )
            } ?: ""
        } else {
            // In this branch currentSensitivity must be non-null or the !! throws a
            // NullPointerException during sync.
            getString(
                R.string.camera_settings_audio_input,
                SensitivityHolder.Sound.getByLevel(currentSensitivity!!)
                    .sensitivity
            )
        },
        isItemEnabled = true,
        isArrowVisible = true,
        onClick = listener@{
            // The sensitivity handed to the next screen is read from the cached device when the
            // row is clicked, not taken from the value shown in the row.
            router.navigateTo(
                CameraSettings.AudioDetectorSensitivity(
                    args = CameraSettings.DetectionSensitivityArgs(
                        // Without a camera type there is nothing to open
                        cameraType = cameraType ?: return@listener,
                        deviceId = deviceId,
                        cameraId = cameraId,
                        sensitivity = cameraDevice?.properties?.getInt(
                            PropertyNames.AUDIO_DETECTION_SENSITIVITY_LEVEL.key
                        )
                    )
                )
            )
        }
    )

    /**
     * The methods from here to the end forward each ResourcesProvider call unchanged to the
     * injected provider.
     */
    override fun getDimen(dimenId: Int) = resourcesProvider.getDimen(dimenId)

    override fun getString(stringId: Int, vararg args: Any?) =
        resourcesProvider.getString(stringId, *args)

    override fun getColor(colorId: Int) = resourcesProvider.getColor(colorId)

    override fun getDrawable(drawableId: Int): Drawable? =
        resourcesProvider.getDrawable(drawableId)

    override fun getStringArray(stringArrayId: Int): Array<String> =
        resourcesProvider.getStringArray(stringArrayId)

    override fun getInt(intId: Int) = resourcesProvider.getInt(intId)

    override fun getQuantityString(pluralId: Int, quantity: Int, vararg args: Any?): String =
        resourcesProvider.getQuantityString(pluralId, quantity, *args)

    override fun getDimenPixelSize(dimenId: Int) = resourcesProvider.getDimenPixelSize(dimenId)
}
