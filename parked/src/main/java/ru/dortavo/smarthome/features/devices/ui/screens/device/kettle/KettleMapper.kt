package ru.dortavo.smarthome.features.devices.ui.screens.device.kettle

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcherItem
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeItem

fun getKettleModeItems(
    deviceType: Int,
    contract: EnumKettleMode.KettleModeContract
): List<SelectModeItem> {
    // One item per entry of contract.modeList, in the same order; an empty list gives no items.
    return contract.modeList.map { mode ->
        val widgetUi = when (mode) {
            // The when is used as a value, so it must cover every EnumKettleMode constant, and a
            // new constant needs a branch here.
            EnumKettleMode.BLACK -> AnimatedVerticalSwitcherItem(activeIconResId = null, inactiveIconResId = null, titleResId = R.string.device_kettle_mode_black_title, textResId = R.string.device_kettle_mode_black)
            EnumKettleMode.GREEN -> AnimatedVerticalSwitcherItem(activeIconResId = null, inactiveIconResId = null, titleResId = R.string.device_kettle_mode_green_title, textResId = R.string.device_kettle_mode_green)
            EnumKettleMode.WHITE -> AnimatedVerticalSwitcherItem(activeIconResId = null, inactiveIconResId = null, titleResId = R.string.device_kettle_mode_white_title, textResId = R.string.device_kettle_mode_white)
            EnumKettleMode.OOLONG -> AnimatedVerticalSwitcherItem(activeIconResId = null, inactiveIconResId = null, titleResId = R.string.device_kettle_mode_oolong_title, textResId = R.string.device_kettle_mode_oolong)
            EnumKettleMode.PUERH -> AnimatedVerticalSwitcherItem(activeIconResId = null, inactiveIconResId = null, titleResId = R.string.device_kettle_mode_puerh_title, textResId = R.string.device_kettle_mode_puerh)
        }
        val command = SelectModeItem.Command.UpdateProperty(
            deviceId = contract.deviceId,
            deviceType = deviceType,
            property = Property(contract.modeKey, mode.propertyName),
            requireResult = true
        )
        SelectModeItem(
            uiItem = widgetUi,
            command = command
        )
    }
}

fun mapTeaModeToStringRes(temperatureMode: Double): Int {
    // Exact Double equality: any temperature matching none of the four listed modes falls back to
    // the white title, including the white mode's own value. If two modes share a temperature, the
    // first branch wins.
    return when (temperatureMode) {
        EnumKettleMode.BLACK.temperatureMode -> R.string.device_kettle_mode_black_title
        EnumKettleMode.PUERH.temperatureMode -> R.string.device_kettle_mode_puerh_title
        EnumKettleMode.OOLONG.temperatureMode -> R.string.device_kettle_mode_oolong_title
        EnumKettleMode.GREEN.temperatureMode -> R.string.device_kettle_mode_green_title
        else -> R.string.device_kettle_mode_white_title
    }
}
