/*
 * Builds the notification-settings rows for a camera settings screen and publishes them as a flow
 * of Groupie groups. Callers pass the screen arguments through setArgs before calling syncContent.
 * syncContent maps the stored device type to a CameraType, then loads the notification flags from
 * either the camera repository or the device record, and builds the rows for that type. Toggling a
 * switch row launches a use case in the holder's scope. Use-case errors and missing or unmapped
 * device types open an error modal. The fields filled by setArgs and showContent are read later by
 * the switch callbacks.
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
import ru.dortavo.smarthome.core.ui.groupie.SeparatorUI
import ru.dortavo.smarthome.core.ui.groupie.SettingsDescriptionUI
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.camera.domain.CameraNotifications
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraNotificationOnEventsUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.NotificationOnCameraOfflineUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean

/**
 * Delegating ResourcesProvider to the injected provider lets the builders below call getString
 * directly, as if it were a member of this class.
 */
class CameraSettingsNotificationsContentHolder @Inject constructor(
    private val router: Router,
    private val cameraRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
    private val cameraNotificationOnEventsUseCase: CameraNotificationOnEventsUseCase,
    private val notificationOnCameraOfflineUseCase: NotificationOnCameraOfflineUseCase,
    private val resourcesProvider: ResourcesProvider
) : BaseContentHolder<List<Group>>(), ResourcesProvider by resourcesProvider {

    /**
     * Raw device type from the arguments. A null value, or one with no matching CameraType, makes
     * syncContent show the error modal instead of content.
     */
    private var deviceType: Int? = null
    private var cameraId: Int? = null
    private var deviceId: String? = null
    /**
     * Each sync fills either this field or cameraDevice, depending on the branch in showContent.
     * The row builders read whichever one applies to the camera type.
     */
    private var notificationSettings: CameraNotifications? = null
    private var cameraDevice: DeviceWithRelations? = null
    /**
     * Starts as an empty list, so collectors see no rows until the first successful sync.
     */
    private val _content: MutableStateFlow<List<Group>> = MutableStateFlow(emptyList())

    override val content: Flow<List<Group>> get() = _content
    /**
     * The force flag is not used. For example, a null deviceType or a value that
     * getCameraTypeByDevice does not map both end in showError without changing _content.
     */
    override suspend fun syncContent(force: Boolean) {
        deviceType?.let { deviceType ->
            CameraType.getCameraTypeByDevice(deviceType)?.let {
                showContent(cameraId, it)
            } ?: showError()
        }
            ?: showError()
    }

    /**
     * Must run before syncContent. The switch callbacks also read deviceType and deviceId from
     * these fields when they are clicked.
     */
    fun setArgs(args: CameraScreens.CameraSettings.SimpleSettingsArgs) {
        cameraId = args.cameraId
        deviceType = args.deviceType
        deviceId = args.deviceId
    }

    private suspend fun showContent(cameraId: Int?, cameraType: CameraType) {
        // Landedex-type cameras read their settings from the camera repository only when a
        // cameraId exists. Otherwise the device record and its properties are loaded instead.
        if (cameraType.isLandedexType() && cameraId != null) {
            notificationSettings = cameraRepository.getCameraNotificationSettings(cameraId)
        } else {
            cameraDevice = devicesRepository.getDevice(deviceId ?: "")
        }
        // This when has no else branch, so it must cover every CameraType value. A new camera type
        // needs its own branch here.
        val currentContent: List<Group> = when (cameraType) {
            // Flags come from the repository settings. A null flag becomes false inside
            // buildMtsCameraList, so the switch starts unchecked.
            CameraType.MTS_LANDEDEX -> {
                buildMtsCameraList(
                    cameraType = cameraType,
                    cameraId = cameraId,
                    notifyOnEventDetected = notificationSettings?.notifyOnEventDetected,
                    notifyOnCameraOffline = notificationSettings?.notifyOnCameraOffline,
                )
            }

            // These types read both flags from the device record's properties rather than from the
            // camera repository.
            CameraType.MTS_BACKEND_AI,
            CameraType.PTZ_BACKEND_AI,
            CameraType.LEG_ZENTARIX -> {
                buildMtsCameraList(
                    cameraType = cameraType,
                    cameraId = cameraId,
                    notifyOnEventDetected = cameraDevice?.properties?.getBoolean(PropertyNames.NOTIFY_ON_EVENT_DETECTED.key),
                    notifyOnCameraOffline = cameraDevice?.properties?.getBoolean(PropertyNames.NOTIFY_ON_CAMERA_OFFLINE.key),
                )
            }

            // Repository settings are tried first, then the device property, then false. For
            // example, BATTERY_BACKEND_AI takes the else branch above, so its value comes from the
            // device property.
            CameraType.BATTERY_LANDEDEX,
            CameraType.BATTERY_BACKEND_AI -> {
                buildBatteryCameraList(
                    cameraType = cameraType,
                    cameraId = cameraId,
                    notifyOnEventDetected = notificationSettings?.notifyOnEventDetected
                        ?: cameraDevice?.properties?.getBoolean(PropertyNames.NOTIFY_ON_EVENT_DETECTED.key)
                        ?: false,
                )
            }
        }
        // Setting the value emits the new list to collectors of content, replacing the previous
        // rows.
        _content.value = currentContent
    }

    /**
     * Produces an event switch, its description and an offline switch, plus an offline description
     * for types outside the MTS AI and Zentarix group. That gives four rows in the general case
     * and three for those types.
     */
    private fun buildMtsCameraList(
        cameraType: CameraType,
        cameraId: Int?,
        notifyOnEventDetected: Boolean?,
        notifyOnCameraOffline: Boolean?,
    ) = buildList<Group> {
        add(
            buildNotifyOnEventSwitchUI(
                cameraType,
                cameraId,
                notifyOnEventDetected ?: false,
                getString(R.string.camera_settings_notifications_on_event),
            )
        )
        // Zentarix cameras get a different event description text.
        add(
            SettingsDescriptionUI(
                if (CameraType.isZentarixCamera(cameraType)) {
                    getString(R.string.camera_settings_notifications_on_event_description_2)
                } else {
                    getString(R.string.camera_settings_notifications_on_event_description)
                },
            )
        )
        add(buildNotifyOnCameraOfflineUI(cameraType, cameraId, notifyOnCameraOffline ?: false))
        // MTS AI and Zentarix cameras show the offline switch without its description.
        if (!CameraType.isMtsAiOrZentarixCamera(cameraType)) {
            add(
                SettingsDescriptionUI(
                    getString(
                        R.string.camera_settings_notifications_on_offline_description,
                    )
                )
            )
        }
    }

    /**
     * Battery cameras get only the motion switch, followed by a separator, with no offline switch.
     */
    private fun buildBatteryCameraList(
        cameraType: CameraType,
        cameraId: Int?,
        notifyOnEventDetected: Boolean,
    ) = buildList<Group> {
        add(
            buildNotifyOnEventSwitchUI(
                cameraType,
                cameraId,
                notifyOnEventDetected,
                getString(R.string.camera_settings_notifications_on_motion),
            )
        )
        add(SeparatorUI(16))
    }

    /**
     * The click handler captures cameraType and cameraId when the row is built, but reads the
     * deviceType and deviceId fields when it runs. The use-case call is passed to the item as its
     * action, with showError as the error handler.
     */
    private fun buildNotifyOnEventSwitchUI(
        cameraType: CameraType,
        cameraId: Int?,
        isItemChecked: Boolean,
        text: String,
    ): Group = CameraSettingsSwitchUiLegacy(
        title = text,
        isItemChecked = isItemChecked,
        onSwitchClicked = { item, isChecked ->
            scope.launch {
                item.handleCheckChanged(
                    action = {
                        cameraNotificationOnEventsUseCase(
                            cameraType = cameraType,
                            deviceType = deviceType,
                            deviceId = deviceId,
                            cameraId = cameraId,
                            isChecked = isChecked,
                        )
                    },
                    onError = this@CameraSettingsNotificationsContentHolder::showError,
                )
            }
        },
    )

    /**
     * Works the same way as the event switch, except that the offline use case receives no
     * deviceType.
     */
    private fun buildNotifyOnCameraOfflineUI(
        cameraType: CameraType,
        cameraId: Int?,
        isItemChecked: Boolean,
    ): Group = CameraSettingsSwitchUiLegacy(
        title = getString(R.string.camera_settings_notifications_on_offline),
        isItemChecked = isItemChecked,
        onSwitchClicked = { item, isChecked ->
            scope.launch {
                item.handleCheckChanged(
                    action = {
                        notificationOnCameraOfflineUseCase(
                            cameraType = cameraType,
                            deviceId = deviceId,
                            cameraId = cameraId,
                            isChecked = isChecked,
                        )
                    },
                    onError = this@CameraSettingsNotificationsContentHolder::showError,
                )
            }
        },
    )

    /**
     * Also used as the error callback of both switch rows, so a failed toggle opens the same error
     * modal as a failed sync.
     */
    private fun showError() {
        router.navigateTo(SimpleModalScreen.error(resourcesProvider))
    }

}
