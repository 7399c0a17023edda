/*
 * Chooses drawable resources for device cards: a category icon from a device's numeric common type
 * and a battery icon from a charge level. The category mapping reads live properties from the
 * receiver's propertiesMap and its online flag, so lamps, door sensors and thermoheads switch
 * icons with their state. The battery functions share the four ranges below, checked from highest
 * to lowest.
 */
package ru.dortavo.smarthome.features.devices.utils

import androidx.annotation.DrawableRes

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationStatus

/**
 * The ranges leave no gaps from 20 to 100, so any level below 20 or above 100 falls through to the
 * else branch of the battery functions.
 */
val BATTERY_RANGE_1 = 91..100
val BATTERY_RANGE_2 = 66..90
val BATTERY_RANGE_3 = 41..65
val BATTERY_RANGE_4 = 20..40

// Maps a device common type code to its category icon
internal fun DeviceWithRelations.getIcon(commonType: Int): Int {
    // The type code comes from the parameter, not from the receiver; the receiver is only read for
    // propertiesMap and isOnline.
    return when (commonType) {
        100005 -> R.drawable.img_device_category_dsr_hub
        15046 -> R.drawable.img_device_category_conditioner
        15060 -> R.drawable.img_device_category_humidifier
        15061 -> R.drawable.img_device_category_spi_humidifier
        10062 -> R.drawable.img_device_category_humid_temperature_sensor
        15001 -> R.drawable.img_device_category_kettle
        15004 -> R.drawable.img_vacuum_cleaner
        10056 -> R.drawable.img_device_category_ir_remote
        // These lamp codes share one icon pair chosen by STATE; a missing or non-Boolean value is
        // treated as false and shows the switched-off lamp.
        10036,
        15083,
        15084,
        15085 -> when (propertiesMap[PropertyNames.STATE.key] as? Boolean ?: false) {
            true -> R.drawable.img_device_category_lamp_switched_on
            false -> R.drawable.img_device_category_lamp_switched_off
        }
        10038 -> R.drawable.ic_motion_detector
        10034 -> R.drawable.img_device_category_humid_temperature_sensor
        15050 -> R.drawable.img_device_category_camera_no_light
        15051 -> R.drawable.img_camera_battery_48
        15052 -> R.drawable.img_camera_ptz_48
        // A missing or non-Boolean CLOSED value is treated as false, so the open-sensor icon is
        // shown.
        10014 -> when (propertiesMap[PropertyNames.CLOSED.key] as? Boolean ?: false) {
            true -> R.drawable.ic_opener_sensor_closed
            false -> R.drawable.ic_opener_sensor_open
        }
        // The open thermohead icon needs all three conditions: heating mode differs from "shut",
        // calibration status equals the success key, and the device is online. Failing any one of
        // them, such as an offline device, gives the closed icon.
        10037 -> {
            (propertiesMap[PropertyNames.HEATING_MODE.key] != "SHUT".lowercase()
                    && propertiesMap[PropertyNames.CALIBRATION_STATUS.key] == CalibrationStatus.SUCCESS.key
                    && this.isOnline)
                .let {
                    when (it) {
                        true -> R.drawable.img_device_category_thermohead_open
                        false -> R.drawable.img_device_category_thermohead_closed
                    }
                }
        }
        10017 -> R.drawable.img_device_category_water_sensor
        10044 -> R.drawable.img_device_category_smoke_sensor
        10047 -> R.drawable.img_device_category_gas_detector
        10035,
        15086,
        15089 -> R.drawable.img_device_category_plug
        15070 -> R.drawable.img_device_category_door_opener
        15047 -> R.drawable.img_device_category_tv
        100003 -> R.drawable.img_router
        else -> R.drawable.img_device_category_unknown
    }
}

/**
 * For example, 95 gives ic_battery_1, 50 gives ic_battery_3, and 19, 0, negatives or 101 give
 * ic_battery_low.
 */
@DrawableRes
fun getBatteryDrawableRes(batteryLevel: Int): Int {
    return when {
        batteryLevel in BATTERY_RANGE_1 -> R.drawable.ic_battery_1
        batteryLevel in BATTERY_RANGE_2 -> R.drawable.ic_battery_2
        batteryLevel in BATTERY_RANGE_3 -> R.drawable.ic_battery_3
        batteryLevel in BATTERY_RANGE_4 -> R.drawable.ic_battery_4
        else -> R.drawable.ic_battery_low
    }
}

/**
 * Unlike the non-null overload, this one returns null instead of the low icon. A null level fails
 * every range check, and so does 15.
 */
@DrawableRes
fun getBatteryDrawableRes(batteryLevel: Int?): Int? {
    return when {
        batteryLevel in BATTERY_RANGE_1 -> R.drawable.ic_battery_1
        batteryLevel in BATTERY_RANGE_2 -> R.drawable.ic_battery_2
        batteryLevel in BATTERY_RANGE_3 -> R.drawable.ic_battery_3
        batteryLevel in BATTERY_RANGE_4 -> R.drawable.ic_battery_4
        else -> null
    }
}
