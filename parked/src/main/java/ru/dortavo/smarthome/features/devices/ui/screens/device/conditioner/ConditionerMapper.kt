package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcherItem
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.SliderWithControlBackgroundView.BackgroundState
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerFlowMode.ConditionerFlowModeContract
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerFlowMode.DYNAMICALLY
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerFlowMode.STATICALLY
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerMode.AUTO
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerMode.COLD
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerMode.ConditionerModeContract
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerMode.DRY
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerMode.HOT
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerMode.WIND
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerWindSpeed.ConditionerWindSpeedContract
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerWindSpeed.HIGH
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerWindSpeed.LOW
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerWindSpeed.MIDDLE
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeItem

/**
 * Matches lowercase enum names only, e.g. "cold". Any other value, including "COLD", "auto" or an
 * empty string, falls back to the auto label.
 */
@StringRes
fun mapModeToStringRes(conditionerMode: String) = when (conditionerMode) {
    COLD.name.lowercase() -> R.string.conditioner_mode_cold
    HOT.name.lowercase() -> R.string.conditioner_mode_hot
    DRY.name.lowercase() -> R.string.conditioner_mode_dry
    WIND.name.lowercase() -> R.string.conditioner_mode_wind
    else -> R.string.conditioner_mode_auto
}

/**
 * Uses the same lowercase matching as mapModeToStringRes. Unmatched values get the auto icon.
 */
@DrawableRes
fun mapModeToModeIconRes(conditionerMode: String) = when (conditionerMode) {
    COLD.name.lowercase() -> R.drawable.ic_climate_steam_cold_inactive
    HOT.name.lowercase() -> R.drawable.ic_day_mode_size_24_style_fill
    DRY.name.lowercase() -> R.drawable.ic_climate_humidity_inactive
    WIND.name.lowercase() -> R.drawable.ic_climate_wind_inactive
    else -> R.drawable.ic_climate_auto_inactive
}

/**
 * Uses the same lowercase matching. Unknown values get the automode icon.
 */
@DrawableRes
fun mapModeToIconRes(mode: String) = when (mode) {
    COLD.name.lowercase() -> R.drawable.ic_conditioner_mode_cooling
    HOT.name.lowercase() -> R.drawable.ic_conditioner_mode_heating
    DRY.name.lowercase() -> R.drawable.ic_conditioner_mode_drying
    WIND.name.lowercase() -> R.drawable.ic_conditioner_mode_winding
    else -> R.drawable.ic_conditioner_mode_automode
}

/**
 * Only cold and hot tint the slider. Dry, wind, auto and unknown values all use WHITE.
 */
fun mapModeToSliderBackground(mode: String) =
    when (mode) {
        COLD.name.lowercase() -> BackgroundState.COLD
        HOT.name.lowercase() -> BackgroundState.HOT
        else -> BackgroundState.WHITE
    }

/**
 * Matches "low", "middle" and "high". Anything else, including "auto", shows the auto power icon.
 */
@DrawableRes
fun mapWindSpeedToIconRes(windSpeed: String) = when (windSpeed) {
    LOW.name.lowercase() -> R.drawable.ic_climate_power_low
    MIDDLE.name.lowercase() -> R.drawable.ic_climate_power_middle
    HIGH.name.lowercase() -> R.drawable.ic_climate_power_high
    else -> R.drawable.ic_climate_power_auto
}

/**
 * Builds one item per modeList entry, in the same order. Each command writes mode.propertyValue
 * under this contract's key for deviceId. The when is exhaustive, so a new mode constant will not
 * compile until it gets an item here.
 */
fun ConditionerModeContract.getItems(deviceType: Int): List<SelectModeItem> = buildList {
    modeList.forEach { mode ->

        val animatedVerticalSwitcherItem = when (mode) {
            COLD -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_steam_cold_active,
                inactiveIconResId = R.drawable.ic_climate_steam_cold_inactive,
                textResId = R.string.conditioner_mode_cold
            )

            HOT -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_lighting_on_active,
                inactiveIconResId = R.drawable.ic_climate_lighting_on_inactive,
                textResId = R.string.conditioner_mode_hot
            )

            DRY -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_humidity_active,
                inactiveIconResId = R.drawable.ic_climate_humidity_inactive,
                textResId = R.string.conditioner_mode_dry
            )

            WIND -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_wind_active,
                inactiveIconResId = R.drawable.ic_climate_wind_inactive,
                textResId = R.string.conditioner_mode_wind
            )

            AUTO -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_auto_active,
                inactiveIconResId = R.drawable.ic_climate_auto_inactive,
                textResId = R.string.conditioner_mode_auto
            )
        }
        // Sends propertyValue, not the lowercase name that the map functions above compare
        // against.
        val property = Property(
            key = key,
            value = mode.propertyValue
        )
        val command = SelectModeItem.Command.UpdateProperty(
            property = property,
            deviceId = deviceId,
            deviceType = deviceType
        )
        add(
            SelectModeItem(
                uiItem = animatedVerticalSwitcherItem,
                command = command
            )
        )
    }
}

/**
 * Follows the same pattern as the mode items: one item per entry, in order, and exhaustive over
 * the speeds. The labels reuse the humidifier power strings.
 */
fun ConditionerWindSpeedContract.getItems(deviceType: Int): List<SelectModeItem> = buildList {
    modeList.forEach { mode ->
        val animatedVerticalSwitcherItem = when (mode) {
            LOW -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_power_low_active,
                inactiveIconResId = R.drawable.ic_climate_power_low_inactive,
                textResId = R.string.device_humidifier_power_low
            )

            MIDDLE -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_power_mid_active,
                inactiveIconResId = R.drawable.ic_climate_power_mid_inactive,
                textResId = R.string.device_humidifier_power_middle
            )

            HIGH -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_power_high_active,
                inactiveIconResId = R.drawable.ic_climate_power_high_inactive,
                textResId = R.string.device_humidifier_power_high
            )

            // This is qualified because AUTO is imported unqualified from EnumConditionerMode.
            EnumConditionerWindSpeed.AUTO -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_auto_active,
                inactiveIconResId = R.drawable.ic_climate_auto_inactive,
                textResId = R.string.conditioner_mode_auto
            )
        }
        val property = Property(
            key = key,
            value = mode.propertyValue
        )
        val command = SelectModeItem.Command.UpdateProperty(
            property = property,
            deviceId = deviceId,
            deviceType = deviceType
        )
        add(
            SelectModeItem(
                uiItem = animatedVerticalSwitcherItem,
                command = command
            )
        )
    }
}

/**
 * Uses map instead of buildList. The result has the same shape: one item per mode, in order.
 */
fun ConditionerFlowModeContract.getItems(
    deviceType: Int
): List<SelectModeItem> = modeList.map { mode ->
    val animatedVerticalSwitcherItem = when (mode) {
        STATICALLY -> AnimatedVerticalSwitcherItem(
            activeIconResId = R.drawable.ic_climate_blinds_statically_active,
            inactiveIconResId = R.drawable.ic_climate_blinds_statically_inactive,
            textResId = R.string.conditioner_blinds_statically
        )

        DYNAMICALLY -> AnimatedVerticalSwitcherItem(
            activeIconResId = R.drawable.ic_climate_blinds_dynamically_active,
            inactiveIconResId = R.drawable.ic_climate_blinds_dynamically_inactive,
            textResId = R.string.conditioner_blinds_dynamically
        )
    }
    val property = Property(
        key = key,
        value = mode.propertyValue
    )
    val command = SelectModeItem.Command.UpdateProperty(
        property = property,
        deviceId = deviceId,
        deviceType = deviceType
    )
    SelectModeItem(
        uiItem = animatedVerticalSwitcherItem,
        command = command
    )
}

/**
 * true gives the dynamic blinds icon and false the static one. There is no fallback case.
 */
fun mapFlowModeToIconRes(flowMode: Boolean) = if (flowMode) R.drawable.ic_conditioner_blinds_dynamically
else R.drawable.ic_conditioner_blinds_statically
