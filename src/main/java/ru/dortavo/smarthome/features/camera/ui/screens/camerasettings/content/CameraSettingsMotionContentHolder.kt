/*
 * Builds the list of motion-detection settings rows for one camera and publishes it as Groupie
 * groups through a StateFlow. The caller stores the identifiers with setArgs, then syncContent
 * maps deviceType to a CameraType, loads either CameraSettings or the device's properties, and
 * picks the MTS layout or the battery layout. Feature toggles decide whether the human-detection
 * and region rows appear. Switch rows call a use case and then resync, so the list is rebuilt from
 * freshly loaded data. Tapping other rows navigates through the Router, and a missing or unknown
 * device type opens the error modal instead.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.groupie.SeparatorUI
import ru.dortavo.smarthome.core.ui.groupie.SettingsDescriptionUI
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.ui.widgets.spannabletextview.SpannableTextView
import ru.dortavo.smarthome.features.camera.domain.CameraSettings
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableHumanDetectionUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableMotionDetectionUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.utils.MotionSensitivityLegacy
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getInt
import ru.dortavo.smarthome.features.devices.domain.getString

/**
 * Delegating ResourcesProvider to the injected instance lets the builders below call getString
 * directly on this holder.
 */
class CameraSettingsMotionContentHolder @Inject constructor(
    private val cameraRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
    private val cameraEnableHumanDetectionUseCase: CameraEnableHumanDetectionUseCase,
    private val cameraEnableMotionDetectionUseCase: CameraEnableMotionDetectionUseCase,
    private val router: Router,
    private val resourcesProvider: ResourcesProvider,
    private val featureToggle: FeatureToggle
) : BaseContentHolder<List<Group>>(isAutoSyncAvailable = true), ResourcesProvider by resourcesProvider {

    /**
     * Holds an empty list until the first successful sync replaces it.
     */
    private val _content = MutableStateFlow<List<Group>>(emptyList())
    override val content: Flow<List<Group>> get() = _content

    /**
     * These fields are shared with the row click lambdas, which read deviceType, deviceId and, in
     * the sensitivity row, cameraId when tapped rather than when the row was built.
     */
    private var deviceType: Int? = null
    private var cameraId: Int? = null
    private var deviceId: String? = null
    private var settings: CameraSettings? = null
    private var cameraDevice: DeviceWithRelations? = null

    /**
     * This must run before syncContent; if deviceType is still null there, the sync only shows the
     * error modal.
     */
    fun setArgs(
        deviceType: Int?,
        deviceId: String?,
        cameraId: Int?
    ) {
        this.deviceType = deviceType
        this.deviceId = deviceId
        this.cameraId = cameraId
    }

    /**
     * Both null checks end in showError: a null deviceType, or a deviceType that
     * getCameraTypeByDevice cannot map, never reaches showContent.
     */
    override suspend fun syncContent(force: Boolean) {
        deviceType?.let { deviceType ->
            CameraType.getCameraTypeByDevice(deviceType)?.let { currentCameraType ->
                showContent(cameraId, currentCameraType)
            } ?: showError()
        } ?: showError()
    }

    private suspend fun showContent(cameraId: Int?, cameraType: CameraType) {
        // Landedex cameras with an id read CameraSettings, and every other case reads the device
        // properties. Only one of the two fields is refreshed per call, so the other keeps
        // whatever an earlier call stored.
        if (cameraType.isLandedexType() && cameraId != null) {
            settings = cameraRepository.getCameraSettings(cameraId)
        } else {
            // A null deviceId is passed to the repository as an empty string.
            cameraDevice = devicesRepository.getDevice(deviceId.orEmpty())
        }
        // Because this when is an expression with no else branch, every CameraType needs a branch
        // here, and a new type will not compile until one is added.
        _content.value = when (cameraType) {
            CameraType.MTS_LANDEDEX ->
                buildMtsCameraList(
                    cameraType,
                    cameraId,
                    settings?.enableMotionDetectionOnArming ?: false,
                    settings?.enableHumanDetectionOnArming ?: false,
                    settings?.motionDetectionSensitivity,
                    settings?.motionDetectionRegion
                )

            // These types share the MTS layout with MTS_LANDEDEX but read device properties; a
            // missing property gives an unchecked switch or a null sensitivity or region.
            CameraType.MTS_BACKEND_AI,
            CameraType.PTZ_BACKEND_AI,
            CameraType.LEG_ZENTARIX ->
                buildMtsCameraList(
                    cameraType,
                    cameraId,
                    cameraDevice?.properties?.getBoolean(PropertyNames.MOTION_DETECTION.key) ?: false,
                    cameraDevice?.properties?.getBoolean(PropertyNames.HUMAN_DETECTION.key) ?: false,
                    cameraDevice?.properties?.getInt(PropertyNames.MOTION_DETECTION_SENSITIVITY.key),
                    cameraDevice?.properties?.getString(PropertyNames.MOTION_DETECTION_REGION.key)
                )

            // Battery layouts have no motion-detector switch, so the motion-detection flag is not
            // read for them.
            CameraType.BATTERY_BACKEND_AI -> buildBatteryCameraList(
                cameraType,
                cameraId,
                cameraDevice?.properties?.getInt(PropertyNames.MOTION_DETECTION_SENSITIVITY.key),
                cameraDevice?.properties?.getString(PropertyNames.MOTION_DETECTION_REGION.key),
                cameraDevice?.properties?.getBoolean(PropertyNames.HUMAN_DETECTION.key) ?: false
            )

            // This branch reads settings, which the load above only refreshes when cameraId is
            // non-null, so a missing value falls back to defaults.
            CameraType.BATTERY_LANDEDEX ->
                buildBatteryCameraList(
                    cameraType,
                    cameraId,
                    settings?.motionDetectionSensitivity,
                    settings?.motionDetectionRegion,
                    settings?.enableHumanDetectionOnArming ?: false
                )
        }
    }

    private fun buildMtsCameraList(
        cameraType: CameraType,
        cameraId: Int?,
        enableMotionDetectionOnArming: Boolean,
        enableHumanDetectionOnArming: Boolean,
        motionDetectionSensitivity: Int?,
        motionDetectionRegion: String?
    ): List<Group> = buildList {
        // Row order is motion switch and its description, then human switch and its description if
        // toggled on, then sensitivity, then region if toggled on.
        add(
            buildMotionDetectorSwitchUI(cameraType, cameraId, enableMotionDetectionOnArming)
        )
        add(
            SettingsDescriptionUI(getString(R.string.camera_settings_motion_detector_activation_description))
        )
        // With CAMERA_DETECTION_HUMAN off, both the switch and its description are left out, not
        // just the switch.
        if (featureToggle.isEnabled(FeatureToggleType.CAMERA_DETECTION_HUMAN)) {
            add(
                buildHumanDetectorSwitchUI(cameraType, cameraId, enableHumanDetectionOnArming)
            )
            add(
                SettingsDescriptionUI(getString(R.string.camera_settings_human_detector_activation_description))
            )
        }
        add(
            buildMotionDetectorSensitivityUI(cameraType, motionDetectionSensitivity)
        )
        if (featureToggle.isEnabled(FeatureToggleType.CAMERA_DETECTION_AREA)) {
            add(
                buildMotionDetectorRegionUI(cameraType, cameraId, motionDetectionRegion)
            )
        }
    }

    private fun buildBatteryCameraList(
        cameraType: CameraType,
        cameraId: Int?,
        motionDetectionSensitivity: Int?,
        motionDetectionRegion: String?,
        enableHumanDetectionOnArming: Boolean
    ): List<Group> = buildList {
        // Unlike the MTS list, the infrared description comes first and the human-detection rows
        // follow the separator.
        add(buildIrSensorUi())
        add(buildMotionDetectorSensitivityUI(cameraType, motionDetectionSensitivity))
        if (featureToggle.isEnabled(FeatureToggleType.CAMERA_DETECTION_AREA)) {
            add(buildMotionDetectorRegionUI(cameraType, cameraId, motionDetectionRegion))
        }
        add(SeparatorUI())
        if (featureToggle.isEnabled(FeatureToggleType.CAMERA_DETECTION_HUMAN)) {
            add(
                buildHumanDetectorSwitchUI(cameraType, cameraId, enableHumanDetectionOnArming)
            )
            add(
                SettingsDescriptionUI(getString(R.string.camera_settings_human_detector_activation_description))
            )
        }
    }

    /**
     * The lambda receives the row data and the requested state and runs the update in scope, so
     * the tap handler does not block.
     */
    private fun buildMotionDetectorSwitchUI(
        cameraType: CameraType,
        cameraId: Int?,
        isItemChecked: Boolean
    ) = CameraSettingsSwitchUiLegacy(
        title = getString(R.string.camera_settings_motion_detector),
        isItemChecked = isItemChecked,
    ) { data, isEnabled ->
        scope.launch {
            // The use case and the follow-up syncContent run as one action, so the switch shows
            // state reloaded after the change; the onError callback opens the generic error modal.
            data.handleCheckChanged(
                action = {
                    cameraEnableMotionDetectionUseCase(
                        cameraType = cameraType,
                        deviceType = deviceType,
                        deviceId = deviceId,
                        cameraId = cameraId,
                        isEnabled = isEnabled
                    )
                    syncContent()
                },
                onError = {
                    router.navigateTo(SimpleModalScreen.error(resourcesProvider))
                }
            )
        }
    }

    /**
     * This row works the same way as the motion switch but calls the human-detection use case.
     */
    private fun buildHumanDetectorSwitchUI(
        cameraType: CameraType,
        cameraId: Int?,
        isItemChecked: Boolean
    ) = CameraSettingsSwitchUiLegacy(
        title = getString(R.string.camera_settings_human_detector),
        isItemChecked = isItemChecked
    ) { data, isEnabled ->
        scope.launch {
            data.handleCheckChanged(
                action = {
                    cameraEnableHumanDetectionUseCase(
                        cameraType = cameraType,
                        deviceType = deviceType,
                        deviceId = deviceId,
                        cameraId = cameraId,
                        isEnabled = isEnabled
                    )
                    syncContent()
                },
                onError = {
                    router.navigateTo(SimpleModalScreen.error(resourcesProvider))
                }
            )
        }
    }

    /**
     * With a null sensitivity the right-hand text is null; otherwise it shows the level that
     * MotionSensitivityLegacy maps for this camera type.
     */
    private fun buildMotionDetectorSensitivityUI(
        cameraType: CameraType,
        currentSensitivity: Int?,
    ) = CameraSettingsDataUI(
        title = getString(R.string.camera_settings_motion_detector_sensitivity_title),
        rightText = currentSensitivity?.let {
            MotionSensitivityLegacy.getByValue(cameraType, it).level.toString()
        },
        isArrowVisible = true,
        isItemEnabled = true,
    ) {
        // cameraId here comes from the field, because this builder has no cameraId parameter, and
        // the screen always opens with isNewSettingsEnabled set to false.
        router.navigateTo(
            CameraScreens.CameraSettings.MotionDetectorSensitivity(
                args = CameraScreens.CameraSettings.DetectionSensitivityArgs(
                    cameraType = cameraType,
                    deviceId = deviceId,
                    cameraId = cameraId,
                    sensitivity = currentSensitivity
                ),
                isNewSettingsEnabled = false
            )
        )
    }

    /**
     * The right-hand text is the share of active cells from calculateRatio, so a null region shows
     * 0 percent, yet the row stays enabled.
     */
    private fun buildMotionDetectorRegionUI(
        cameraType: CameraType,
        cameraId: Int?,
        currentMotionRegion: String?,
    ) = CameraSettingsDataUI(
        title = getString(R.string.camera_settings_motion_detector_region_title),
        rightText = getString(R.string.camera_settings_percents, calculateRatio(currentMotionRegion)),
        isArrowVisible = true,
        isItemEnabled = true,
    ) {
        // When the region is null, a tap does nothing, because the area screen needs a region
        // string to edit.
        currentMotionRegion?.let {
            router.navigateTo(
                CameraScreens.CameraSettings.CameraAreaDetection(
                    CameraScreens.CameraSettings.CameraAreaDetection.Args(
                        cameraId = cameraId,
                        motionDetectionRegion = it,
                        cameraType = cameraType,
                        deviceType = deviceType,
                        deviceId = deviceId
                    )
                )
            )
        }
    }

    /**
     * Вычисляет долю единиц среди нулей и единиц в строке в процентах,
     * либо возвращает 0, если строка null или в ней нет нулей и единиц.
     */
    private fun calculateRatio(inputStr: String?): Int {
        val zerosCount = inputStr?.count { it == '0' } ?: 0
        val onesCount = inputStr?.count { it == '1' } ?: 0
        val total = zerosCount + onesCount
        // For example, "0011" gives zeros 2 and ones 2, total 4, so 2 / 4 * 100 = 50; "0001" gives
        // 25, and other characters are not counted.
        return if (total == 0) 0 else ((onesCount.toDouble() / total) * 100).roundToInt()
    }

    private fun buildIrSensorUi() = CameraSettingsPrimaryDescriptionUI(
        listOf(
            SpannableTextView.Data(getString(R.string.camera_settings_ir_sensor_description_1)),
            SpannableTextView.Data(getString(R.string.camera_settings_ir_sensor_description_2)) {
                // Only the second text part has a click handler; it opens the infrared sensor info
                // screen.
                router.navigateTo(CameraScreens.CameraIrSensorInfo())
            }
        )
    )

    private fun showError() {
        // This runs on Dispatchers.Main, so navigation happens on the main thread whatever
        // dispatcher syncContent was called from.
        scope.launch(Dispatchers.Main) {
            router.navigateTo(SimpleModalScreen.error(resourcesProvider))
        }
    }
}
