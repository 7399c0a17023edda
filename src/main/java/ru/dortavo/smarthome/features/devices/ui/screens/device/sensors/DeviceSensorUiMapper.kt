/*
 * Turns a device and its property list into the DeviceSensorUi state for the sensor screen. map
 * flattens the properties into a name-to-value map, and the private extension functions on that
 * map read individual keys. The device type picks the handler that builds the status text,
 * background, alarm overlay and disable-button flag, and the battery and end-of-life fields are
 * filled for every type. String lookups go through the delegated ResourcesProvider.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.sensors

import android.graphics.PointF
import androidx.annotation.DrawableRes
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.widgets.ImageOverlayView.ImageWithOffset
import ru.dortavo.smarthome.core.utils.lang.toBoolean
import ru.dortavo.smarthome.core.utils.lang.toBooleanOrNull
import ru.dortavo.smarthome.core.utils.lang.toIntOrNull
import ru.dortavo.smarthome.data.network.model.enums.DaysUntilEndOfLife
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.utils.getBatteryDrawableRes

/**
 * Delegating ResourcesProvider to the injected instance is what lets the extension functions below
 * call getString directly.
 */
class DeviceSensorUiMapper @Inject constructor(
    resources: ResourcesProvider
) : ResourcesProvider by resources
{
    // Relative positions used to place the alarm indicator over the gas and smoke images via
    // ImageWithOffset.
    private companion object {
        val gasOffset = PointF(0.3819f, 0.7857f)
        val smokeOffset = PointF(0.3901f, 0.7967f)
    }

    // properties defaults to device.properties, but callers can pass another list, and only that
    // list is read. With associate, a duplicate property name keeps the value of its last
    // occurrence.
    fun map(device: DeviceWithRelations, onOfflineClicked: () -> Unit, properties: List<Property> = device.properties): DeviceSensorUi {
        return properties.associate {
            it.name to it.value
        }.toDeviceSensorUi(device, onOfflineClicked)
    }

    // Every DeviceSensorUi field comes from one of three places: the device itself, the
    // type-specific UiProperties from getStatus, or the battery and end-of-life keys, which are
    // read for every type.
    private fun Map<String, Any?>.toDeviceSensorUi(device: DeviceWithRelations, onOfflineClicked: () -> Unit): DeviceSensorUi {
        val status = getStatus(device)
        val batteryInfo = getBatteryInfo()
        val isEndOfLife = get(PropertyNames.END_OF_LIFE.key).toBoolean()
        // A missing value, or one that toIntOrNull cannot convert, leaves expiresMonths null.
        val endOfLifeVal = get(PropertyNames.DAYS_UNTIL_END_OF_LIFE.key).toIntOrNull()
        val endOfLifeMsg = endOfLifeVal?.let {
            // searched from the last entry towards the first
            val item = DaysUntilEndOfLife.values().lastOrNull { it.days >= endOfLifeVal }
            // If no entry has days at least endOfLifeVal, lastOrNull returns null, so
            // expiresMonths stays null.
            item?.months
        }
        // isWired is true only for type 10047, the same type that getStatus routes to the gas
        // handler.
        return DeviceSensorUi(
            isOnline = device.isOnline,
            isWired = device.type == 10047,
            isExpired = isEndOfLife,
            expiresMonths = endOfLifeMsg,
            isBatteryLow = batteryInfo.isBatteryLow,
            battery = batteryInfo.status,
            imageBattery = batteryInfo.image,
            statusText = status.statusText,
            statusBg = status.statusBg,
            isCalmStatus = status.isCalmStatus,
            statusImg = getStatusImage(device),
            optionalProperty = status.optionalProperty,
            optionalImg = status.optionalImg,
            onIconIndicator = status.onIconIndicator,
            showDisableButton = status.showDisableButton,
            isUnavailable = device.isUnavailable,
            onOfflineClicked = onOfflineClicked
        )
    }

    // Unlike the other readers, this does not use toBoolean: only a raw value equal to Boolean
    // true shows the closed icon. Null, or any other value, shows the open icon.
    @DrawableRes
    private fun Map<String, Any?>.getStatusImage(device: DeviceWithRelations): Int {
        return when (device.type) {
            10014 -> if (get(PropertyNames.CLOSED.key) == true) R.drawable.ic_opener_sensor_closed else R.drawable.ic_opener_sensor_open
            10017 -> R.drawable.ic_water_sensor
            10038 -> R.drawable.ic_motion_detector
            10044 -> R.drawable.img_smoke_sensor
            10047 -> R.drawable.img_gas_sensor
            else -> R.drawable.img_device_category_unknown
        }
    }

    // The lazy delegates build each fallback, and fetch its string, only if that branch is
    // actually taken.
    private fun Map<String, Any?>.getStatus(device: DeviceWithRelations): UiProperties {
        val offlineProps by lazy { UiProperties(getString(R.string.device_item_status_offline), statusBg = R.drawable.img_widget_background_light_white) }
        val unavailableProps by lazy { UiProperties(getString(R.string.device_item_status_unavailable), statusBg = R.drawable.img_widget_background_light_white) }
        // Branch order matters: unavailable wins over offline, and both win over any type-specific
        // status. An unrecognised type falls back to the offline props.
        return when {
            device.isUnavailable -> unavailableProps
            !device.isOnline -> offlineProps
            device.type == 10017 -> leakSensorProperties()
            device.type == 10038 -> getMotionDetectorProperties()
            device.type == 10014 -> getOpenerSensorProperties()
            device.type == 10044 -> getSmokeSensorProperties()
            device.type == 10047 -> getGasSensorProperties()
            else -> offlineProps
        }
    }

    // Closed counts as calm. Both states use the blue background, so an open sensor is never shown
    // in red.
    private fun Map<String, Any?>.getOpenerSensorProperties(): UiProperties {
        val isClosed = get(PropertyNames.CLOSED.key).toBoolean()
        return UiProperties(
            statusText = getString(if (isClosed) R.string.opener_sensor_status_closed else R.string.opener_sensor_status_open),
            statusBg = R.drawable.img_widget_background_light_blue,
            isCalmStatus = isClosed
        )
    }

    // In the status text an active alarm outranks end of life, so an expired sensor with an alarm
    // still shows the gas text. Background, calm flag and overlay depend on the alarm alone.
    private fun Map<String, Any?>.getGasSensorProperties(): UiProperties {
        val isAlert = get(PropertyNames.ALARM1.key).toBoolean()
        val isAlertStopped = get(PropertyNames.ALARM_STOPPED.key).toBooleanOrNull()
        val isEndOfLife = get(PropertyNames.END_OF_LIFE.key).toBoolean()
        return UiProperties(
            statusText = when {
                isAlert -> getString(R.string.device_item_status_gas)
                isEndOfLife -> getString(R.string.device_expired)
                else -> getString(R.string.device_item_status_no_gas)
            },
            statusBg = if (isAlert) R.drawable.img_widget_background_light_red else R.drawable.img_widget_background_light_blue,
            isCalmStatus = isAlert.not(),
            onIconIndicator = if (isAlert) ImageWithOffset(R.drawable.img_gas_signal_state_alarm, gasOffset) else null,
            showDisableButton = isAlert && isAlertStopped != true
        )
    }

    // Same logic as the gas handler, minus the end-of-life text branch and with smoke resources
    // and offset.
    private fun Map<String, Any?>.getSmokeSensorProperties(): UiProperties {
        val isAlert = get(PropertyNames.ALARM1.key).toBoolean()
        val isAlertStopped = get(PropertyNames.ALARM_STOPPED.key).toBooleanOrNull()
        return UiProperties(
            statusText = if (isAlert) getString(R.string.device_item_status_smoke) else getString(R.string.device_item_status_no_smoke),
            statusBg = if (isAlert) R.drawable.img_widget_background_light_red else R.drawable.img_widget_background_light_blue,
            isCalmStatus = isAlert.not(),
            onIconIndicator = if (isAlert) ImageWithOffset(R.drawable.img_smoke_signal_state_alarm, smokeOffset) else null,
            showDisableButton = isAlert && isAlertStopped != true
        )
    }

    // When motion is detected the status is not calm. The illuminance line is always produced,
    // using a separate string when the lux value is missing or not an integer.
    private fun Map<String, Any?>.getMotionDetectorProperties(): UiProperties {
        val isMotion = get(PropertyNames.MOTION.key).toBoolean()
        val lux = get(PropertyNames.ILLUMINANCE_LUX.key).toIntOrNull()
        val detectionText =
            if (isMotion) getString(R.string.motion_detector_status_motion)
            else getString(R.string.motion_detector_status_no_motion)
        val luxText =
            if (lux == null) getString(R.string.motion_detector_lux_null)
            else getString(R.string.motion_detector_lux, lux)
        return UiProperties(
            statusText = detectionText,
            statusBg = R.drawable.img_widget_background_light_blue,
            isCalmStatus = isMotion.not(),
            optionalProperty = luxText,
            optionalImg = R.drawable.ic_motion_sensor_lux,
        )
    }

    // A detected leak switches to the red background and marks the status as not calm.
    private fun Map<String, Any?>.leakSensorProperties(): UiProperties {
        val isLeak = get(PropertyNames.WATER_LEAK.key).toBoolean()
        return UiProperties(
            statusText = if (isLeak) getString(R.string.device_item_status_leaks) else getString(R.string.device_item_status_no_leaks),
            statusBg = if (isLeak) R.drawable.img_widget_background_light_red else R.drawable.img_widget_background_light_blue,
            isCalmStatus = isLeak.not(),
        )
    }

    // The low-battery flag overrides the level: when it is set, the fixed low text and icon are
    // used even if a percentage exists.
    private fun Map<String, Any?>.getBatteryInfo(): BatteryInfo {
        val isLow = get(PropertyNames.BATTERY_LOW.key).toBoolean()
        val battery = get(PropertyNames.BATTERY.key).toIntOrNull()
        val (status, img) = if (isLow) {
            getString(R.string.device_low_battery_charge) to R.drawable.ic_battery_low
        } else {
            // With no readable level the status text is null, and the image is whatever
            // getBatteryDrawableRes returns for null.
            battery?.let { getString(R.string.device_sensor_battery_level, it) } to getBatteryDrawableRes(battery)
        }
        return BatteryInfo(isLow, status, img)
    }

    // Carries both halves of getBatteryInfo's branch so that toDeviceSensorUi can spread them into
    // three fields.
    private class BatteryInfo(val isBatteryLow: Boolean, val status: String?, @DrawableRes val image: Int?)

    // Per-type status result. The nullable fields default to null, so each handler sets only what
    // applies to its sensor type.
    private class UiProperties(
        val statusText: String,
        @DrawableRes val statusBg: Int,
        val isCalmStatus: Boolean? = null,
        val optionalProperty: String? = null,
        @DrawableRes val optionalImg: Int? = null,
        val onIconIndicator: ImageWithOffset? = null,
        val showDisableButton: Boolean? = null,
    )

}
