/*
 * Turns humidifier mode values into UI models: single mode-control buttons for the control screen,
 * selectable lists of power, lighting and steam modes, and error title and hint strings. The
 * button mappers take the current value and a click callback, and always use inactive icons. The
 * list builders walk a contract's mode list in its order and pair each mode's switcher item with
 * an UpdateProperty command that carries the contract key, the mode's property value and the
 * device. The two error mappers share one condition, so they return a matching title and hint.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcherItem
import ru.dortavo.smarthome.features.devices.ui.common.modecontrols.ModeControlUi
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeItem

/** маппер из состояния пара в иконку для контрола */
fun mapHeatSteamModeToIconRes(isHeatSteamMode: Boolean, onClick: () -> Unit): ModeControlUi {
    // Hot steam shows the hot icon; a false value shows the cold one.
    return ModeControlUi(
        icon = if (isHeatSteamMode) R.drawable.ic_steam_hot_inactive else R.drawable.ic_climate_steam_cold_inactive,
        description = R.string.device_humidifier_steam,
        onClick = onClick
    )
}

/** маппер из состояния режима мощности в иконку для контрола */
fun mapSteamModeToIconRes(steamMode: Int, onClick: () -> Unit): ModeControlUi {
    // Unknown levels fall back to the low icon; for example, steamMode 0, the default when the
    // property is missing, looks the same as level 1.
    val iconRes = when (steamMode) {
        1 -> R.drawable.ic_climate_power_low_inactive
        2 -> R.drawable.ic_climate_power_mid_inactive
        3 -> R.drawable.ic_climate_power_high_inactive
        else -> R.drawable.ic_climate_power_low_inactive
    }
    return ModeControlUi(
        icon = iconRes,
        description = R.string.device_humidifier_power,
        onClick = onClick
    )
}

/** Маппер из ночного режима в состояние иконки-контрола. */
fun mapNightModeToIconRes(isNightMode: Boolean, onClick: () -> Unit): ModeControlUi {
    // The icon is inverted from the flag: night mode on shows the lighting-off icon, and night
    // mode off shows lighting-on.
    return ModeControlUi(
        icon = if (isNightMode) R.drawable.ic_lighting_off_inactive else R.drawable.ic_climate_lighting_on_inactive,
        description = R.string.device_humidifier_lighting,
        onClick = onClick
    )
}

/** Маппер режимов мощности из контракта в список [SelectModeItem]
 *  с представлением [AnimatedVerticalSwitcherItem]. */
internal fun getPowerStateItems(
    deviceType: Int,
    contract: EnumPowerMode.PowerModeContract
) = buildList {
    // One item is built per contract mode, in the contract's order; an empty modeList yields an
    // empty list, and duplicate modes yield duplicate items.
    contract.modeList.forEach { mode ->
        val switcher = when (mode) {
            // The when has no else branch, so a new power mode constant will not compile until it
            // gets a branch here.
            EnumPowerMode.LOW -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_power_low_active,
                inactiveIconResId = R.drawable.ic_climate_power_low_inactive,
                textResId = R.string.device_humidifier_power_low
            )
            EnumPowerMode.MIDDLE -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_power_mid_active,
                inactiveIconResId = R.drawable.ic_climate_power_mid_inactive,
                textResId = R.string.device_humidifier_power_middle
            )
            EnumPowerMode.HIGH -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_power_high_active,
                inactiveIconResId = R.drawable.ic_climate_power_high_inactive,
                textResId = R.string.device_humidifier_power_high
            )
        }
        // The command writes the mode's own property value under the contract's key, so a selected
        // item updates exactly that property on that device.
        add(
            SelectModeItem(
                uiItem = switcher,
                command = SelectModeItem.Command.UpdateProperty(
                    property = Property(
                        name = contract.key,
                        value = mode.getPropertyValue()
                    ),
                    deviceId = contract.deviceId,
                    deviceType = deviceType
                )
            )
        )
    }
}

/** Маппер режимов подсветки из контракта в список [SelectModeItem]
 *  с представлением [AnimatedVerticalSwitcherItem]. */
internal fun getLightingStateItems(
    deviceType: Int,
    contract: EnumLightingMode.LightingModeContract
) = buildList {
    // Same shape as the power list, with two lighting modes.
    contract.modeList.forEach { mode ->
        val switcher = when (mode) {
            EnumLightingMode.LIGHT_ON -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_lighting_on_active,
                inactiveIconResId = R.drawable.ic_climate_lighting_on_inactive,
                textResId = R.string.device_humidifier_lighting_on
            )
            EnumLightingMode.LIGHT_OFF -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_lighting_off_active,
                inactiveIconResId = R.drawable.ic_lighting_off_inactive,
                textResId = R.string.device_humidifier_lighting_off
            )
        }
        add(
            SelectModeItem(
                uiItem = switcher,
                command = SelectModeItem.Command.UpdateProperty(
                    property = Property(
                        name = contract.key,
                        value = mode.getPropertyValue()
                    ),
                    deviceId = contract.deviceId,
                    deviceType = deviceType
                )
            )
        )
    }
}

/** Маппер режимов пара из контракта в список [SelectModeItem]
 *  с представлением [AnimatedVerticalSwitcherItem]. */
internal fun getSteamStateItems(
    deviceType: Int,
    contract: EnumSteamMode.SteamModeContract
) = buildList {
    // Cold and hot map to the cold and hot steam icons, the same inactive icons that
    // mapHeatSteamModeToIconRes uses for the button.
    contract.modeList.forEach { mode ->
        val switcher = when (mode) {
            EnumSteamMode.COLD -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_climate_steam_cold_active,
                inactiveIconResId = R.drawable.ic_climate_steam_cold_inactive,
                textResId = R.string.device_humidifier_steam_cold
            )
            EnumSteamMode.HOT -> AnimatedVerticalSwitcherItem(
                activeIconResId = R.drawable.ic_steam_hot_active,
                inactiveIconResId = R.drawable.ic_steam_hot_inactive,
                textResId = R.string.device_humidifier_steam_hot
            )
        }
        // Unlike the power and lighting lists, steam commands set isPhysicalValue to true.
        add(
            SelectModeItem(
                uiItem = switcher,
                command = SelectModeItem.Command.UpdateProperty(
                    property = Property(
                        name = contract.key,
                        value = mode.getPropertyValue()
                    ),
                    deviceId = contract.deviceId,
                    deviceType = deviceType,
                    isPhysicalValue = true
                )
            )
        )
    }
}

/**
 * Only an online device with an empty tank gets the no-water title; an offline device shows the
 * offline title whatever the tank flag says.
 */
internal fun mapErrorModeToTitleRes(isEmptyTank: Boolean, isOnline: Boolean): Int {
    return if (isEmptyTank && isOnline) {
        R.string.device_humidifier_no_water
    } else {
        R.string.offline
    }
}

/**
 * Uses the same condition as mapErrorModeToTitleRes, so the hint and title stay paired: no-water
 * goes with R.string.empty, and offline goes with the check-connection hint.
 */
internal fun mapErrorModeToHintRes(isEmptyTank: Boolean, isOnline: Boolean): Int {
    return if (isEmptyTank && isOnline) {
        R.string.empty
    } else {
        R.string.check_connection
    }
}
