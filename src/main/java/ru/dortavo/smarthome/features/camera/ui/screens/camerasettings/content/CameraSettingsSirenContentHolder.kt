/*
 * Builds the siren settings list for one camera screen and turns its switches into repository and
 * use-case writes. setArgs stores the navigation arguments. syncContent then maps the device type
 * to a CameraType and calls showContent, which loads either camera settings or the device record
 * and emits switch and description items into a state flow. Each switch, when toggled, launches a
 * coroutine that passes the write and an error-modal callback to the item. The arguments, loaded
 * settings and device sit in mutable fields that these steps and the switch callbacks share.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.graphics.drawable.Drawable
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.groupie.SettingsDescriptionUI
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.camera.domain.CameraSettings
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSirenOnMotionDetectionUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean

/**
 * The class implements ResourcesProvider by delegating to the injected instance, so getString
 * calls in the builders go to resourcesProvider.
 */
class CameraSettingsSirenContentHolder @Inject constructor(
    private val router: Router,
    private val cameraRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
    private val cameraSirenOnMotionDetectionUseCase: CameraSirenOnMotionDetectionUseCase,
    private val resourcesProvider: ResourcesProvider
) : BaseContentHolder<List<Group>>(isAutoSyncAvailable = true), ResourcesProvider by resourcesProvider {
    /**
     * Only setArgs sets these three fields. showContent fills settings and cameraDevice and never
     * clears them, so whichever one a sync doesn't load keeps its value from an earlier sync.
     */
    private var cameraId: Int? = null
    private var deviceType: Int? = null
    private var deviceId: String? = null
    private var settings: CameraSettings? = null
    private var cameraDevice: DeviceWithRelations? = null
    /**
     * The flow starts as an empty list, so collectors of content see no items until the first
     * showContent finishes.
     */
    private val _content: MutableStateFlow<List<Group>> = MutableStateFlow(emptyList())
    override val content: Flow<List<Group>>
        get() = _content

    override suspend fun syncContent(force: Boolean) {
        // let yields a nullable Boolean, so a null deviceType is not equal to true and falls
        // through. For the matching types no cameraId is needed: showContent gets null, loads the
        // device by deviceId, and the siren switch sends a null cameraId to the use case.
        if (deviceType?.let { Device.isMtsBackendCameraType(it) } == true) {
            showContent(null, CameraType.MTS_BACKEND_AI)
            return
        }

        // setArgs must run before the first sync for every other type, because a null cameraId
        // throws IllegalArgumentException here.
        requireNotNull(cameraId)
        // A null deviceType, or one that maps to no CameraType, ends in showError. That only
        // navigates to the error modal and leaves content unchanged.
        val cameraType = deviceType?.let { CameraType.getCameraTypeByDevice(it) }

        if (cameraType != null) {
            showContent(cameraId, cameraType)
        } else {
            showError()
        }
    }

    /**
     * This method only stores values and does not trigger a sync. The switch callbacks read
     * deviceType and deviceId from these fields when clicked, so a later setArgs changes what an
     * already built switch sends.
     */
    fun setArgs(args: CameraScreens.CameraSettings.SimpleSettingsArgs) {
        this.cameraId = args.cameraId
        this.deviceType = args.deviceType
        this.deviceId = args.deviceId
    }

    private suspend fun showContent(cameraId: Int?, cameraType: CameraType) {
        // The settings source is chosen from deviceType, not from the cameraType argument.
        // Landedex types with a camera id read camera settings. Every other case reads the
        // device by deviceId, and a null deviceId becomes "".
        val type = deviceType?.let { CameraType.getCameraTypeByDevice(it) }
        if (type != null && type.isLandedexType() && cameraId != null) {
            settings = cameraRepository.getCameraSettings(cameraId)
        } else {
            cameraDevice = devicesRepository.getDevice(deviceId.orEmpty())
        }

        // The when has no else branch, so each CameraType value needs its own branch here. The
        // list is chosen from the cameraType argument, while the data above was loaded according
        // to deviceType.
        val settings = when (cameraType) {
            CameraType.MTS_LANDEDEX -> {
                val enableSirenOnMotionDetected = settings?.enableSirenOnMotionDetected ?: false
                buildMtsCameraList(cameraType, cameraId, enableSirenOnMotionDetected)
            }

            // These types read the siren flag from device properties. A missing device, property
            // set or key gives false.
            CameraType.MTS_BACKEND_AI, CameraType.PTZ_BACKEND_AI, CameraType.LEG_ZENTARIX -> {
                val enableSirenOnMotionDetected = cameraDevice?.properties?.getBoolean(PropertyNames.ENABLE_SIREN_ON_MOTION_DETECTED.key) ?: false
                buildMtsCameraList(cameraType, cameraId, enableSirenOnMotionDetected)
            }

            CameraType.BATTERY_LANDEDEX -> {
                // This relies on the Landedex branch above having loaded settings, so cameraId
                // must be non-null here. Otherwise !! throws.
                val settings = this.settings!!
                val enableSirenOnMotionDetected = settings.enableSirenOnMotionDetected ?: false
                val enableLampOnMotionDetected = settings.enableLampOnMotionDetected ?: false
                buildBatteryCameraList(cameraType, cameraId, enableSirenOnMotionDetected, enableLampOnMotionDetected)
            }

            // Both flags come from the device properties and each defaults to false. When toggled,
            // the lamp state is still written through cameraRepository by cameraId.
            CameraType.BATTERY_BACKEND_AI -> {
                val enableSirenOnMotionDetected = cameraDevice?.properties?.getBoolean(PropertyNames.ENABLE_SIREN_ON_MOTION_DETECTED.key) ?: false
                val enableLampOnMotionDetected = cameraDevice?.properties?.getBoolean(PropertyNames.ENABLE_LAMP_ON_MOTION_DETECTED.key) ?: false
                buildBatteryCameraList(cameraType, cameraId, enableSirenOnMotionDetected, enableLampOnMotionDetected)
            }
        }
        // The whole list is replaced at once. StateFlow skips the emission when the new list
        // equals the current one.
        _content.value = settings
    }

    private fun buildMtsCameraList(cameraType: CameraType, cameraId: Int?, enableSirenOnMotionDetected: Boolean) =
        buildList<Group> {
            add(buildSirenOnMotionSwitchUI(cameraType, cameraId, enableSirenOnMotionDetected))
            add(SettingsDescriptionUI(getString(R.string.camera_settings_siren_description)))
        }

    private fun buildBatteryCameraList(
        cameraType: CameraType,
        cameraId: Int?,
        enableSirenOnMotionDetected: Boolean,
        enableLampOnMotionDetected: Boolean
    ) = buildList<Group> {
        add(buildSirenOnMotionSwitchUI(cameraType, cameraId, enableSirenOnMotionDetected))
        // The spotlight item appears only when there is a cameraId, so the order is siren,
        // spotlight, description. With a null cameraId the list has two items.
        cameraId?.let { add(buildSpotlightOnMotionSwitchUI(it, enableLampOnMotionDetected)) }
        add(SettingsDescriptionUI(getString(R.string.camera_settings_siren_description)))
    }

    /**
     * cameraType and cameraId are captured when the list is built. deviceType and deviceId are
     * read from the fields at click time.
     */
    private fun buildSirenOnMotionSwitchUI(cameraType: CameraType, cameraId: Int?, isItemChecked: Boolean): Group {
        return CameraSettingsSwitchUiLegacy(
            title = getString(R.string.camera_settings_siren),
            isItemChecked = isItemChecked,
            onSwitchClicked = { item, isChecked ->
                scope.launch {
                    // The write goes in as the first lambda and the error-modal navigation as the
                    // second. Each click launches its own coroutine in scope.
                    item.handleCheckChanged(
                        {
                            cameraSirenOnMotionDetectionUseCase.invoke(
                                cameraType, deviceType, deviceId, cameraId, isChecked
                            )
                        },
                        {
                            router.navigateTo(SimpleModalScreen.error(resourcesProvider))
                        }
                    )
                }
            }
        )
    }

    /**
     * This builder takes a non-null cameraId because the lamp write goes to the camera repository
     * by id.
     */
    private fun buildSpotlightOnMotionSwitchUI(cameraId: Int, isItemChecked: Boolean): Group =
        CameraSettingsSwitchUiLegacy(
            title = getString(R.string.camera_settings_spotlight),
            isItemChecked = isItemChecked,
            onSwitchClicked = { item, isChecked ->
                scope.launch {
                    item.handleCheckChanged(
                        { cameraRepository.switchLampOnMotionDetection(cameraId, isChecked) },
                        { router.navigateTo(SimpleModalScreen.error(resourcesProvider)) }
                    )
                }
            }
        )

    private fun showError() {
        // Navigation here is dispatched to Main explicitly, while the switch callbacks launch in
        // scope without naming a dispatcher.
        scope.launch(Dispatchers.Main) {
            router.navigateTo(SimpleModalScreen.error(resourcesProvider))
        }
    }
}
