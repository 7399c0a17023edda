package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcherItem
import ru.dortavo.smarthome.features.devices.ui.common.modecontrols.ModeControlUi
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeItem

/**
 * LOW, a null value and any unknown value all get the low icon. Only inactive icon variants are
 * used here.
 */
internal fun mapPowerModeToIconRes(steamMode: Int?, onClick: () -> Unit): ModeControlUi {
    val modeRes = when (steamMode) {
        EnumHumidifierPowerMode.MEDIUM.steamMode -> R.drawable.ic_climate_power_mid_inactive
        EnumHumidifierPowerMode.HIGH.steamMode -> R.drawable.ic_climate_power_high_inactive
        EnumHumidifierPowerMode.AUTO.steamMode -> R.drawable.ic_climate_auto_inactive
        else -> R.drawable.ic_climate_power_low_inactive
    }

    return ModeControlUi(
        icon = modeRes,
        nameRes = R.string.device_humidifier_power,
        action = onClick,
    )
}

/**
 * The when is exhaustive over the sealed ErrorType, so a new subtype needs a branch here.
 */
internal fun resolveErrorUi(error: HumidifierErrorStateUi.ErrorType): HumidifierErrorStateUi = when (error) {
    is HumidifierErrorStateUi.ErrorType.Offline -> HumidifierErrorStateUi(
        icon = R.drawable.img_check_connection,
        title = R.string.offline,
        hint = R.string.check_connection,
    )

    HumidifierErrorStateUi.ErrorType.EmptyTank -> HumidifierErrorStateUi(
        icon = R.drawable.img_humidifier_empty_tank,
        title = R.string.device_humidifier_no_water,
        hint = null,
    )
}

/**
 * Builds one item per mode, in the receiver's order; nothing here sorts by steamMode or removes
 * duplicates.
 */
internal fun List<EnumHumidifierPowerMode>.getPowerStateItems(
    deviceType: Int,
    contract: EnumHumidifierPowerMode.PowerModeContract,
): List<SelectModeItem> {
    return buildList {
        for (mode in this@getPowerStateItems) {
            val item = when (mode) {
                EnumHumidifierPowerMode.LOW -> AnimatedVerticalSwitcherItem(
                    activeIconResId = R.drawable.ic_climate_power_low_active,
                    inactiveIconResId = R.drawable.ic_climate_power_low_inactive,
                    textResId = R.string.device_humidifier_power_low,
                )

                EnumHumidifierPowerMode.MEDIUM -> AnimatedVerticalSwitcherItem(
                    activeIconResId = R.drawable.ic_climate_power_mid_active,
                    inactiveIconResId = R.drawable.ic_climate_power_mid_inactive,
                    textResId = R.string.device_humidifier_power_middle,
                )

                EnumHumidifierPowerMode.HIGH -> AnimatedVerticalSwitcherItem(
                    activeIconResId = R.drawable.ic_climate_power_high_active,
                    inactiveIconResId = R.drawable.ic_climate_power_high_inactive,
                    textResId = R.string.device_humidifier_power_high,
                )

                // AUTO uses the conditioner's auto title string.
                EnumHumidifierPowerMode.AUTO -> AnimatedVerticalSwitcherItem(
                    activeIconResId = R.drawable.ic_climate_auto_active,
                    inactiveIconResId = R.drawable.ic_climate_auto_inactive,
                    textResId = R.string.conditioner_mode_auto,
                )
            }

            // Picking the item writes mode.propertyValue under contract.key for contract.deviceId;
            // for example, AUTO writes 0.
            val type = SelectModeItem.Command.UpdateProperty(
                property = Property(
                    name = contract.key,
                    value = mode.propertyValue,
                ),
                deviceId = contract.deviceId,
                deviceType = deviceType,
            )

            add(
                SelectModeItem(
                    uiItem = item,
                    command = type,
                )
            )
        }
    }
}
