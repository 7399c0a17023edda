package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import javax.inject.Inject
import kotlin.math.roundToInt
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.kit.devicecell.DeviceCellUi
import ru.dortavo.smarthome.core.ui.kit.devicecell.PowerButtonStateUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.asIntOrNull
import ru.dortavo.smarthome.core.utils.lang.toBooleanOrNull
import ru.dortavo.smarthome.core.utils.lang.toDoubleOrNull
import ru.dortavo.smarthome.core.utils.lang.toIntOrNull
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationStatus
import ru.dortavo.smarthome.features.devices.utils.getIcon

/**
 * Builds the preview cell for one device from its property map. Resource lookups come from the
 * delegated ResourcesProvider, and the common type comes from DevicesRepository.
 */
class DevicePreviewUiMapper @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val featureToggle: FeatureToggle,
    resources: ResourcesProvider,
) : ResourcesProvider by resources {

    private companion object {
        /**
         * Inclusive bounds for the humidity target the user can set; a HUMIDITY_MODE value outside
         * 40..80 is shown without a number.
         */
        private const val MAX_HUMIDIFIER_BY_USER = 80
        private const val MIN_HUMIDIFIER_BY_USER = 40
    }

    /**
     * Public entry point. It only forwards to toUi, renaming isDataActualized to isDataActual.
     */
    fun map(
        device: DeviceWithRelations,
        isDataActualized: Boolean,
        latestFirmwareVersion: String,
        isInProgress: Boolean,
        isRoomShown: Boolean,
        onClick: () -> Unit,
        switchTurnState: (value: Boolean) -> Unit,
        offlineState: (() -> Unit)?,
    ): DevicePreviewUi {
        return device.toUi(
            isInProgress = isInProgress,
            isDataActual = isDataActualized,
            isRoomShown = isRoomShown,
            latestFirmwareVersion = latestFirmwareVersion,
            onClick = onClick,
            switchTurnState = switchTurnState,
            offlineState = offlineState,
        )
    }

    private fun DeviceWithRelations.toUi(
        isInProgress: Boolean,
        isDataActual: Boolean,
        isRoomShown: Boolean,
        latestFirmwareVersion: String,
        onClick: () -> Unit,
        switchTurnState: (value: Boolean) -> Unit,
        offlineState: (() -> Unit)?,
    ): DevicePreviewUi {
        val statusInfo =
            getStatus(
                device = this,
                isDataActual = isDataActual,
                isInProgress = isInProgress,
                latestFirmwareVersion = latestFirmwareVersion,
                switchTurnState = switchTurnState,
                offlineState = offlineState,
            )
        // The status is resolved before the cell is built, so status and properties always come
        // from the same snapshot of propertiesMap.
        return DevicePreviewUi(
            id = id,
            deviceType = devicesRepository.getCommonType(type),
            name = name ?: devicesRepository.getDefaultDeviceName(type),
            roomName = roomName,
            isRoomShown = isRoomShown,
            isClimate = isClimate(),
            icon = getIcon(devicesRepository.getCommonType(type)),
            background = getBackground(),
            status = statusInfo.status,
            properties = statusInfo.properties.filterNotNull(),
            onClick = onClick,
        )
    }

    /**
     * On means STATE is exactly Boolean true, or HEATING_MODE equals the lowercase string
     * "heating". A STATE stored as the string "true" does not count, and the HEATING_MODE match is
     * case-sensitive.
     */
    private fun Map<String, Any?>.isTurnedOn(): Boolean =
        (get(PropertyNames.STATE.key) as? Boolean) == true ||
            get(PropertyNames.HEATING_MODE.key) == "HEATING".lowercase()

    /**
     * Only the presence of the key matters. A key mapped to null still makes the device
     * switchable.
     */
    private fun Map<String, Any?>.isSwitchable(): Boolean =
        containsKey(PropertyNames.STATE.key) or containsKey(PropertyNames.HEATING_MODE.key)

    /**
     * Branch order sets priority: unavailable, then unknown type, then stale data, then offline,
     * then in-progress, then the type-specific status.
     */
    private fun getStatus(
        device: DeviceWithRelations,
        isDataActual: Boolean,
        isInProgress: Boolean,
        latestFirmwareVersion: String,
        switchTurnState: (value: Boolean) -> Unit,
        offlineState: (() -> Unit)?,
    ): StatusInfo {
        val commonType = devicesRepository.getCommonType(device.type)
        // For an unavailable device the Unavailable status always wins, because plus keeps the
        // left status. The type-specific properties are still appended after it.
        if (device.isUnavailable) {
            val isSwitchable = device.propertiesMap.isSwitchable()
            return StatusInfo(
                DevicePreviewUi.Unavailable(
                    if (isSwitchable) {
                        if (!device.isOnline) {
                            PowerButtonStateUi.DISABLED
                        } else if (device.propertiesMap.isTurnedOn()) {
                            PowerButtonStateUi.ON
                        } else {
                            PowerButtonStateUi.OFF
                        }
                    } else {
                        null
                    },
                    if (isSwitchable) {
                        {
                            // Here the button only reports the offline state; switchTurnState is
                            // never called while the device is unavailable.
                            offlineState?.invoke()
                        }
                    } else {
                        null
                    },
                ),
            ) + getStatus(
                device = device,
                commonType = commonType,
                deviceType = device.type,
                switchTurnState = switchTurnState,
                isUpdating = device.isUpdating,
                latestFirmwareVersion = latestFirmwareVersion,
            ).let {
                // When offline, the type-specific property lines are dropped and replaced by the
                // single offline line. The Unavailable status from the combined value is kept.
                return@let if (!device.isOnline) {
                    StatusInfo(
                        it.status,
                        offlineProperty(),
                    )
                } else {
                    it
                }
            }
        }
        // Unknown types show no type-specific text, only the offline line when the device is
        // offline; otherwise the null is filtered out later.
        if (Device.CommonType.isUnknown(commonType)) {
            return StatusInfo(
                DevicePreviewUi.Idle(),
                if (!device.isOnline) offlineProperty() else null,
            )
        }
        return when {
            // Stale data is checked before online state, so an offline device whose data is not
            // actualized shows the not-actualized text, not the offline one.
            !isDataActual -> {
                device.notActualizedDeviceStatusInfo()
            }
            // An offline switchable device keeps a visible but disabled power button, and tapping
            // it only calls offlineState.
            !device.isOnline && device.propertiesMap.isSwitchable() -> {
                StatusInfo(
                    DevicePreviewUi.Action(
                        powerButtonStateUi = PowerButtonStateUi.DISABLED,
                        onClick = {
                            offlineState?.invoke()
                        },
                    ),
                    offlineProperty(),
                )
            }
            // Offline standalone devices skip this branch and fall through to the progress or
            // type-specific status.
            !device.isOnline && !device.isStandalone(commonType) ->
                StatusInfo(
                    DevicePreviewUi.Idle(),
                    offlineProperty(),
                )
            // The label shows the target state, the opposite of the current one: a device that is
            // on reads "turning off".
            isInProgress ->
                StatusInfo(
                    DevicePreviewUi.Progress(
                        PowerButtonStateUi.resolveProgressState(device.propertiesMap.isTurnedOn()),
                    ),
                    property(
                        if (device.propertiesMap.isTurnedOn()) {
                            R.string.turning_off
                        } else {
                            R.string.turning_on
                        },
                    ),
                )
            else -> getStatus(
                device = device,
                commonType = commonType,
                deviceType = device.type,
                switchTurnState = switchTurnState,
                isUpdating = device.isUpdating,
                latestFirmwareVersion = latestFirmwareVersion,
            )
        }
    }

    // commonType holds the numeric common type codes returned by DevicesRepository.getCommonType
    private fun getStatus(
        device: DeviceWithRelations,
        commonType: Int,
        deviceType: Int,
        switchTurnState: (value: Boolean) -> Unit,
        isUpdating: Boolean,
        latestFirmwareVersion: String,
    ): StatusInfo {
        // The checks run in order, so an explicit code here wins over the isBulbCommonType check
        // below.
        return when {
            commonType == 10044 -> device.smokeStatus()
            commonType == 10017 -> device.leakStatus()
            commonType == 100003 || commonType == 100005 -> StatusInfo(
                DevicePreviewUi.Idle(),
                DeviceCellUi.PropertyUi(
                    text = getString(R.string.works),
                ),
            )
            commonType == 10038 -> device.motionStatus()
            commonType == 10014 -> device.lockStatus()
            commonType == 10034 || commonType == 10062 -> device.humidityTemperaturePressureStatus()
            Device.isBulbCommonType(commonType) -> device.lightBulbStatus(commonType, switchTurnState)
            commonType == 10056 -> device.irRemoteControlStatus()
            commonType == 15046 -> device.airConditionerStatus(
                switchTurnState = switchTurnState,
                isUpdating = isUpdating,
            )
            commonType == 10037 -> device.thermoheadStatus(switchTurnState)
            commonType == 15060 -> device.humidifierStatus(
                switchTurnState = switchTurnState,
                isUpdating = isUpdating,
            )
            commonType == 15070 -> device.doorOpenerStatus()
            commonType == 10047 -> device.gasStatus()
            commonType in arrayOf(15050, 15051, 15052) -> device.cameraStatus(
                isUpdating = isUpdating,
                type = deviceType,
                latestFirmwareVersion = latestFirmwareVersion,
            )
            else -> {
                // Unlisted types with a STATE key get a generic on/off toggle. Types without one
                // show only the online text.
                if (device.propertiesMap.containsKey(PropertyNames.STATE.key)) {
                    device.switchStatus(
                        commonType = commonType,
                        switchTurnState = switchTurnState,
                    )
                } else {
                    return StatusInfo(
                        DevicePreviewUi.Idle(),
                        property(
                            R.string.device_item_status_online,
                            icon = null,
                        ),
                    )
                }
            }
        }
    }

    /**
     * A switchable device with stale data shows the progress button derived from its last known
     * on/off state, never a usable toggle.
     */
    private fun DeviceWithRelations.notActualizedDeviceStatusInfo(): StatusInfo {
        val status = if (propertiesMap.isSwitchable()) {
            DevicePreviewUi.Progress(
                PowerButtonStateUi.resolveProgressState(propertiesMap.isTurnedOn()),
            )
        } else {
            DevicePreviewUi.Idle()
        }
        return StatusInfo(
            status,
            property(
                R.string.device_item_status_data_not_actualized,
            ),
        )
    }

    /**
     * Each reading is optional; a missing or non-numeric value drops its line. Readings are
     * rounded to whole numbers, so 23.6 shows as 24.
     */
    private fun DeviceWithRelations.humidityTemperaturePressureStatus(): StatusInfo {
        return StatusInfo(
            DevicePreviewUi.Idle(),
            propertiesMap[PropertyNames.TEMPERATURE.key].toDoubleOrNull()?.roundToInt()?.let {
                DeviceCellUi.PropertyUi(
                    text = getString(R.string.degrees, it),
                    icon = R.drawable.ic_device_preview_thermometer,
                )
            },
            propertiesMap[PropertyNames.HUMIDITY.key].toDoubleOrNull()?.roundToInt()?.let {
                DeviceCellUi.PropertyUi(
                    text = getString(R.string.percents, it),
                    icon = R.drawable.ic_device_preview_humidity,
                )
            },
        )
    }

    private fun DeviceWithRelations.lockStatus(): StatusInfo {
        // A missing CLOSED value becomes the string "null", which parses as false, so a lock with
        // no CLOSED value is treated as open.
        val isOpen = !propertiesMap[PropertyNames.CLOSED.key].toString().toBoolean()
        val isLowBattery = propertiesMap[PropertyNames.BATTERY_LOW.key].toString().toBoolean()
        return StatusInfo(
            DevicePreviewUi.Idle(),
            if (!isOpen && isLowBattery) {
                lowBatteryProperty()
            } else {
                if (isOpen) {
                    property(
                        R.string.opener_sensor_status_open,
                        icon = null,
                    )
                } else {
                    property(
                        R.string.opener_sensor_status_closed,
                        icon = null,
                    )
                }
            },
        )
    }

    private fun DeviceWithRelations.motionStatus(): StatusInfo {
        val isMotion = propertiesMap[PropertyNames.MOTION.key].toString().toBoolean()
        val isLowBattery = propertiesMap[PropertyNames.BATTERY_LOW.key].toString().toBoolean()
        return StatusInfo(
            DevicePreviewUi.Idle(),
            run KandinskyRemoveMe@{
                // Motion takes priority: low battery is shown only while no motion is reported.
                if (!isMotion && isLowBattery) {
                    return@KandinskyRemoveMe lowBatteryProperty()
                }
                return@KandinskyRemoveMe if (isMotion) {
                    property(
                        R.string.motion_detector_status_motion,
                        icon = null,
                    )
                } else {
                    property(
                        R.string.motion_detector_status_no_motion,
                        icon = null,
                    )
                }
            },
        )
    }

    private fun DeviceWithRelations.switchStatus(
        commonType: Int,
        switchTurnState: (value: Boolean) -> Unit,
    ): StatusInfo {
        if (propertiesMap.isTurnedOn()) {
            return StatusInfo(
                DevicePreviewUi.Action(PowerButtonStateUi.ON) { switchTurnState.invoke(false) },
                property(
                    if (Device.isSocketCommonType(commonType)) {
                        R.string.device_smart_plug_turned_on
                    } else {
                        R.string.turned_on
                    },
                ),
            )
        } else {
            return StatusInfo(
                DevicePreviewUi.Action(PowerButtonStateUi.OFF) { switchTurnState.invoke(true) },
                property(
                    if (Device.isSocketCommonType(commonType)) {
                        R.string.device_smart_plug_turned_off
                    } else {
                        R.string.turned_off
                    },
                ),
            )
        }
    }

    private fun DeviceWithRelations.doorOpenerStatus(): StatusInfo {
        val isLowBattery =
            propertiesMap[PropertyNames.SPEAKER_BATTERY_LOW.key].toString().toBoolean()
        val isFirmwareUpdating =
            propertiesMap[PropertyNames.IS_FIRMWARE_UPDATING.key].toString().toBoolean()
        val muteMode = propertiesMap[PropertyNames.SPEAKER_MUTE.key].toString().toBoolean()
        // A volume of exactly 0 counts as muted, like SPEAKER_MUTE. A missing volume does not.
        val volMode = propertiesMap[PropertyNames.SPEAKER_VOL.key].toIntOrNull() == 0
        return StatusInfo(
            DevicePreviewUi.Idle(),
            run KandinskyRemoveMe@{
                // Priority: firmware update, then low battery, then sound off. Otherwise the cell
                // has no property line.
                if (isFirmwareUpdating) {
                    return@KandinskyRemoveMe property(
                        R.string.device_camera_updating,
                        R.drawable.ic_device_category_updating,
                    )
                } else if (isLowBattery) {
                    return@KandinskyRemoveMe lowBatteryProperty()
                } else {
                    return@KandinskyRemoveMe if (muteMode || volMode) {
                        property(
                            R.string.call_sound_off,
                            icon = null,
                        )
                    } else {
                        null
                    }
                }
            },
        )
    }

    private fun DeviceWithRelations.leakStatus(): StatusInfo {
        val hasLeak = propertiesMap[PropertyNames.WATER_LEAK.key].toString().toBoolean()
        val isLowBattery = propertiesMap[PropertyNames.BATTERY_LOW.key].toString().toBoolean()
        // hasNoLeak is true only when there is no leak and the battery is low. It selects the
        // low-battery line, not a plain "no leak" state.
        val hasNoLeak = !hasLeak && isLowBattery
        return StatusInfo(
            when {
                hasNoLeak -> {
                    DevicePreviewUi.Idle()
                }
                // A leak always wins over low battery and switches the status to the alarm icon.
                hasLeak -> {
                    DevicePreviewUi.Alarm(
                        icon = R.drawable.ic_device_water_alert,
                        powerButtonStateUi = null,
                    )
                }
                else -> {
                    DevicePreviewUi.Idle()
                }
            },
            when {
                hasNoLeak -> {
                    lowBatteryProperty()
                }
                hasLeak -> {
                    property(
                        R.string.device_item_status_leaks,
                        icon = null,
                        R.color.accent_negative_inverted,
                    )
                }
                else -> {
                    property(
                        R.string.device_item_status_no_leaks,
                        icon = null,
                    )
                }
            },
        )
    }

    private fun DeviceWithRelations.smokeStatus(): StatusInfo {
        // Here the values must be real Booleans. A string "true" counts as false, unlike the
        // toString parsing used in lockStatus and leakStatus.
        val hasSmoke = propertiesMap[PropertyNames.ALARM1.key] as? Boolean ?: false
        val isLowBattery = propertiesMap[PropertyNames.BATTERY_LOW.key] as? Boolean ?: false
        return run KandinskyRemoveMe@{
            // Smoke overrides everything, including low battery.
            if (hasSmoke) {
                return@KandinskyRemoveMe StatusInfo(
                    DevicePreviewUi.Alarm(
                        icon = R.drawable.ic_device_smoke_alert,
                        powerButtonStateUi = null,
                    ),
                    property(R.string.device_item_status_smoke, null, R.color.accent_negative_inverted),
                )
            }
            return@KandinskyRemoveMe StatusInfo(
                DevicePreviewUi.Idle(),
                if (isLowBattery) {
                    lowBatteryProperty()
                } else {
                    property(
                        R.string.device_item_status_no_smoke,
                        icon = null,
                    )
                },
            )
        }
    }

    private fun DeviceWithRelations.gasStatus(): StatusInfo {
        val hasGas = propertiesMap[PropertyNames.ALARM1.key] as? Boolean ?: false
        val needChange = propertiesMap[PropertyNames.END_OF_LIFE.key] as? Boolean ?: false
        // Any non-null day count triggers the expiry warning, including 0, and whatever the number
        // is.
        val decomission = propertiesMap[PropertyNames.DAYS_UNTIL_END_OF_LIFE.key] != null
        return run KandinskyRemoveMe@{
            // Priority: gas alarm, then end of life, then expiry warning, then "no gas".
            if (hasGas) {
                return@KandinskyRemoveMe StatusInfo(
                    DevicePreviewUi.Alarm(
                        icon = R.drawable.ic_device_gas_alert,
                        powerButtonStateUi = null,
                    ),
                    property(R.string.device_item_status_gas, null, R.color.accent_negative_inverted),
                )
            } else {
                return@KandinskyRemoveMe if (needChange) {
                    StatusInfo(
                        DevicePreviewUi.Idle(),
                        property(
                            R.string.device_item_need_change,
                            R.drawable.ic_warning_circle,
                        ),
                    )
                } else if (decomission) {
                    StatusInfo(
                        DevicePreviewUi.Idle(),
                        property(
                            R.string.device_item_expires,
                            R.drawable.ic_warning_circle,
                        ),
                    )
                } else {
                    StatusInfo(
                        DevicePreviewUi.Idle(),
                        property(
                            R.string.device_item_status_no_gas,
                            icon = null,
                        ),
                    )
                }
            }
        }
    }

    private fun DeviceWithRelations.lightBulbStatus(
        commonType: Int,
        switchTurnState: (value: Boolean) -> Unit,
    ): StatusInfo {
        return run KandinskyRemoveMe@{
            if (propertiesMap.isTurnedOn()) {
                return@KandinskyRemoveMe StatusInfo(
                    DevicePreviewUi.Action(PowerButtonStateUi.ON) { switchTurnState.invoke(false) },
                    property(
                        R.string.device_lamp_turned_on,
                        icon = null,
                    ),
                    run KandinskyRemoveMe@{
                        // only the 10036 bulb type shows its brightness level
                        return@KandinskyRemoveMe if (commonType == 10036) {
                            propertiesMap[PropertyNames.LEVEL.key].toIntOrNull()?.let {
                                DeviceCellUi.PropertyUi(
                                    text = getString(
                                        R.string.device_lamp_level,
                                        if (it in 98..100) {
                                            100
                                        } else {
                                            it
                                        },
                                    ),
                                    icon = R.drawable.ic_status_dot,
                                )
                            }
                        } else {
                            null
                        }
                    },
                )
            } else {
                return@KandinskyRemoveMe StatusInfo(
                    DevicePreviewUi.Action(PowerButtonStateUi.OFF) { switchTurnState.invoke(true) },
                    property(
                        R.string.device_lamp_turned_off,
                        icon = null,
                    ),
                )
            }
        }
    }

    private fun DeviceWithRelations.irRemoteControlStatus(): StatusInfo {
        // An empty map gives no property lines at all. Otherwise temperature and humidity are each
        // added only if present and numeric.
        if (propertiesMap.isEmpty()) {
            return StatusInfo(
                DevicePreviewUi.Idle(),
            )
        } else {
            return StatusInfo(
                DevicePreviewUi.Idle(),
                propertiesMap[PropertyNames.TEMPERATURE.key].toDoubleOrNull()?.roundToInt()?.let {
                    DeviceCellUi.PropertyUi(
                        text = getString(R.string.degrees, it),
                        icon = R.drawable.ic_device_preview_thermometer,
                    )
                },
                propertiesMap[PropertyNames.HUMIDITY.key].toDoubleOrNull()?.roundToInt()?.let {
                    DeviceCellUi.PropertyUi(
                        text = getString(R.string.percents, it),
                        icon = R.drawable.ic_device_preview_humidity,
                    )
                },
            )
        }
    }

    private fun DeviceWithRelations.cameraStatus(
        isUpdating: Boolean,
        type: Int,
        latestFirmwareVersion: String,
    ): StatusInfo {
        var needUpdate = false
        // Battery at 19 or below counts as low, so 19 is low and 20 is not. A missing or
        // non-integer value counts as not low.
        val batteryLow = propertiesMap[PropertyNames.BATTERY.key].asIntOrNull()?.let {
            it <= 19
        } ?: false

        // Active updating takes priority over everything. Otherwise an available update comes
        // before the battery-only icons for battery cameras.
        val statusIcon = when {
            !isUpdating -> {
                when {
                    isCameraUpdateAvailable(
                        deviceType = type,
                        latestFirmwareVersion = latestFirmwareVersion,
                    ) -> {
                        if (isBatteryCharging()) {
                            property(
                                null,
                                R.drawable.ic_battery_charging,
                            )
                        } else {
                            // With low battery the update hint is replaced by a bare low-battery
                            // icon with no text.
                            property(
                                if (batteryLow) null else R.string.device_camera_has_update,
                                if (batteryLow) R.drawable.ic_battery_low else R.drawable.ic_update,
                            )
                        }.also {
                            // needUpdate feeds Idle(needUpdate) below. It is only set in the
                            // update-available branch.
                            needUpdate = true
                        }
                    }
                    // Battery cameras without an update show low battery first, then charging,
                    // then nothing.
                    Device.isBatteryCameraType(type) -> {
                        if (batteryLow) {
                            property(
                                null,
                                icon = R.drawable.ic_battery_low,
                            )
                        } else {
                            if (isBatteryCharging()) {
                                property(
                                    null,
                                    icon = R.drawable.ic_battery_charging,
                                )
                            } else {
                                null
                            }
                        }
                    }
                    else -> null
                }
            }
            else -> {
                property(
                    R.string.device_item_status_updating,
                    R.drawable.ic_device_category_updating,
                )
            }
        }
        val status: DevicePreviewUi.Status = if (isUpdating) {
            DevicePreviewUi.Updating(
                showAlert = false,
            )
        } else {
            DevicePreviewUi.Idle(needUpdate)
        }
        return StatusInfo(
            status,
            statusIcon,
        )
    }

    private fun DeviceWithRelations.isBatteryCharging() =
        if (type == Device.KnownDeviceType.CAMERA_BATTERY_BACKEND.code) {
            // The backend battery camera reports charging as the string "charging" in
            // BATTERY_STATE. Other cameras use the IS_CHARGING flag.
            propertiesMap[PropertyNames.BATTERY_STATE.key].toString() == "charging"
        } else {
            propertiesMap[PropertyNames.IS_CHARGING.key].toBooleanOrNull() == true
        }

    private fun DeviceWithRelations.isCameraUpdateAvailable(deviceType: Int, latestFirmwareVersion: String): Boolean {
        // These camera types report update availability themselves through a Boolean flag.
        return if (Device.isLandedexCameraType(deviceType)) {
            propertiesMap[PropertyNames.FIRMWARE_UPDATE_AVAILABLE.key] as? Boolean == true
        } else {
            // Without a current version, or with an empty latestFirmwareVersion, no update is
            // reported. Any difference counts, not only a newer version.
            val currentVersion = propertiesMap[PropertyNames.FIRMWARE_CURRENT_VERSION.key] ?: return false
            latestFirmwareVersion.isNotEmpty() && currentVersion != latestFirmwareVersion
        }
    }

    private fun offlineProperty(): DeviceCellUi.PropertyUi =
        property(
            R.string.offline,
            icon = R.drawable.ic_warning_circle,
        )

    private fun DeviceWithRelations.airConditionerStatus(
        switchTurnState: (value: Boolean) -> Unit,
        isUpdating: Boolean,
    ): StatusInfo {
        return when {
            // Updating is checked first, so an updating conditioner shows a disabled button even
            // while it is on.
            isUpdating -> StatusInfo(
                DevicePreviewUi.Updating(
                    powerButtonStateUi = PowerButtonStateUi.DISABLED,
                ),
                property(
                    R.string.device_item_status_updating,
                    R.drawable.ic_device_category_updating,
                ),
            )
            !propertiesMap.isTurnedOn() ->
                StatusInfo(
                    DevicePreviewUi.Action(PowerButtonStateUi.OFF) { switchTurnState.invoke(true) },
                    property(
                        R.string.device_air_conditioner_turned_off,
                        icon = null,
                    ),
                )
            else -> {
                val mode = propertiesMap[PropertyNames.CONDITIONER_MODE.key].toString()
                // Modes are matched as lowercase strings. A missing or unrecognised mode falls
                // back to the auto-mode text.
                val substringRes = when (mode) {
                    "COLD".lowercase() -> R.string.conditioner_mode_cold
                    "HOT".lowercase() -> R.string.conditioner_mode_hot
                    "WIND".lowercase() -> R.string.conditioner_mode_wind
                    "DRY".lowercase() -> R.string.conditioner_mode_dry
                    else -> R.string.conditioner_mode_automode
                }
                // Wind mode has no target temperature, so no temperature line is shown.
                val temperature = if (mode != "WIND".lowercase()) {
                    propertiesMap[PropertyNames.SET_AIR_TEMPERATURE.key].toIntOrNull()?.let {
                        DeviceCellUi.PropertyUi(text = getString(R.string.degrees, it))
                    }
                } else {
                    null
                }
                StatusInfo(
                    DevicePreviewUi.Action(PowerButtonStateUi.ON) { switchTurnState.invoke(false) },
                    property(substringRes, icon = null),
                    temperature,
                )
            }
        }
    }

    private fun DeviceWithRelations.thermoheadStatus(
        switchTurnState: (value: Boolean) -> Unit,
    ): StatusInfo {
        return when {
            // A missing calibration status also counts as not calibrated. The button is shown
            // disabled in that case.
            propertiesMap[PropertyNames.CALIBRATION_STATUS.key] != CalibrationStatus.SUCCESS.key ->
                StatusInfo(
                    DevicePreviewUi.Action(PowerButtonStateUi.DISABLED) { switchTurnState.invoke(false) },
                    property(
                        R.string.device_thermohead_not_calibrated,
                        icon = R.drawable.ic_warning_circle,
                    ),
                )
            propertiesMap.isTurnedOn() -> {
                // Antifreeze text needs both the feature toggle and ANTIFREEZE_MODE stored as
                // Boolean true. Otherwise the heating target is shown.
                if (
                    featureToggle.isEnabled(FeatureToggleType.THERMOSTAT_ANTIFREEZE) &&
                    propertiesMap[PropertyNames.ANTIFREEZE_MODE.key] == true
                ) {
                    StatusInfo(
                        DevicePreviewUi.Action(PowerButtonStateUi.ON) { switchTurnState.invoke(false) },
                        property(R.string.device_thermohead_antifreeze_with_value, icon = null),
                    )
                } else {
                    StatusInfo(
                        DevicePreviewUi.Action(PowerButtonStateUi.ON) { switchTurnState.invoke(false) },
                        property(R.string.device_thermohead_heating, icon = null),
                        propertiesMap[PropertyNames.SET_HEATING_TEMPERATURE.key].toDoubleOrNull()
                            ?.let {
                                DeviceCellUi.PropertyUi(
                                    text = getString(R.string.degrees_with_decimal, it.toFloat()),
                                )
                            },
                    )
                }
            }
            else -> StatusInfo(
                DevicePreviewUi.Action(PowerButtonStateUi.OFF) { switchTurnState.invoke(true) },
                property(R.string.device_thermohead_shut, icon = null),
            )
        }
    }

    private fun DeviceWithRelations.humidifierStatus(
        switchTurnState: (value: Boolean) -> Unit,
        isUpdating: Boolean,
    ): StatusInfo {
        return when {
            // Order matters: a device that is off with no empty-tank flag shows "off" even while
            // updating. Updating is only checked after that.
            !propertiesMap.isTurnedOn() && propertiesMap[PropertyNames.EMPTY_TANK.key] != true ->
                StatusInfo(
                    DevicePreviewUi.Action(PowerButtonStateUi.OFF) { switchTurnState.invoke(true) },
                    property(R.string.device_humidifier_turned_off, icon = null),
                )
            isUpdating -> StatusInfo(
                DevicePreviewUi.Updating(
                    powerButtonStateUi = PowerButtonStateUi.DISABLED,
                ),
                property(
                    R.string.device_item_status_updating,
                    R.drawable.ic_device_category_updating,
                ),
            )
            // An empty tank shows the no-water warning with an OFF button, even if STATE says on.
            propertiesMap[PropertyNames.EMPTY_TANK.key] == true ->
                StatusInfo(
                    DevicePreviewUi.Action(PowerButtonStateUi.OFF) { switchTurnState.invoke(true) },
                    property(
                        R.string.device_humidifier_no_water,
                        icon = R.drawable.ic_warning_circle,
                    ),
                )
            propertiesMap[PropertyNames.AUTO_MODE.key] == true ->
                StatusInfo(
                    DevicePreviewUi.Action(PowerButtonStateUi.ON) { switchTurnState.invoke(false) },
                    property(R.string.device_humidifier_auto_mode, icon = null),
                )
            else -> {
                StatusInfo(
                    DevicePreviewUi.Action(PowerButtonStateUi.ON) { switchTurnState.invoke(false) },
                    propertiesMap[PropertyNames.HUMIDITY_MODE.key].toIntOrNull()?.let {
                        DeviceCellUi.PropertyUi(
                            text = if (it in MIN_HUMIDIFIER_BY_USER..MAX_HUMIDIFIER_BY_USER) {
                                getString(R.string.device_humidifier_humidification_percent, it)
                            } else {
                                getString(R.string.device_humidifier_humidification)
                            },
                        )
                    },
                )
            }
        }
    }

    private fun DeviceWithRelations.getBackground(): Int {
        val isTurnedOn = propertiesMap.isTurnedOn()
        // Checks run in order. An uncalibrated thermohead always gets the inactive background,
        // even when on.
        return when {
            // not calibrated thermohead
            devicesRepository.getCommonType(this) == 10037 &&
                propertiesMap[PropertyNames.CALIBRATION_STATUS.key] != CalibrationStatus.SUCCESS.key -> {
                R.drawable.background_device_controller
            }
            // Only the light group gets the lamp-specific active background.
            isTurnedOn && groupType == "light" -> {
                R.drawable.background_device_controller_active_lamp
            }
            // A humidifier that is on but has an empty tank keeps the inactive background.
            isTurnedOn && propertiesMap[PropertyNames.EMPTY_TANK.key] == true -> {
                R.drawable.background_device_controller
            }
            // Reported motion or an open contact (CLOSED exactly false) also count as active. A
            // missing CLOSED does not.
            isTurnedOn ||
                propertiesMap[PropertyNames.MOTION.key] == true ||
                propertiesMap[PropertyNames.CLOSED.key] == false -> {
                R.drawable.background_device_controller_active
            }
            else -> {
                R.drawable.background_device_controller
            }
        }
    }

    // humidifier or thermohead
    private fun DeviceWithRelations.isClimate() =
        devicesRepository.getCommonType(type).let {
            it == 15060 || it == 10037
        }

    /**
     * Shared low-battery line, used with the same text and icon by locks, motion, door opener,
     * leak and smoke sensors.
     */
    private fun lowBatteryProperty() =
        property(R.string.device_low_battery_charge, R.drawable.ic_battery_low)

    /**
     * A null stringRes gives a property with no title, only an icon. textTint is passed on as the
     * icon tint.
     */
    private fun property(
        @StringRes stringRes: Int?,
        @DrawableRes icon: Int? = null,
        @ColorRes textTint: Int? = null,
    ): DeviceCellUi.PropertyUi =
        DeviceCellUi.PropertyUi(
            text = stringRes?.let { getString(it) },
            icon = icon,
            textTint = textTint,
        )

    /**
     * Pairs one status with any number of optional property lines. Null entries are allowed and
     * are removed when the cell is built.
     */
    private class StatusInfo(
        val status: DevicePreviewUi.Status,
        vararg val properties: DeviceCellUi.PropertyUi?,
    ) {
        // Keeps this status and appends the other's properties after its own; the other status is
        // discarded.
        operator fun plus(statusInfo: StatusInfo): StatusInfo {
            return StatusInfo(
                status,
                *properties,
                *statusInfo.properties,
            )
        }
    }
}
