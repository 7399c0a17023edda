/*
 * Maps thermohead control values to icons, strings, slider backgrounds and selectable lock-state
 * items. Lock-state strings are matched against the same lowercase literals that the control state
 * checks. getLockStateItems turns a lock-state contract into items whose commands write a property
 * back to the device.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcherItem
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.SliderWithControlBackgroundView
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeItem

@DrawableRes
fun mapLockStateToIconRes(lockState: String): Int {
    // Any value other than the two lowercase states, including an empty one, gets the unknown
    // icon.
    return when (lockState) {
        "LOCKED".lowercase() -> R.drawable.ic_thermohead_child_protect_locked
        "UNLOCKED".lowercase() -> R.drawable.ic_thermohead_child_protect_unlocked
        else -> R.drawable.ic_thermohead_child_protect_unknown
    }
}

fun mapModeToSliderBackground(isAntifreezeMode: Boolean): SliderWithControlBackgroundView.BackgroundState {
    // Antifreeze mode shows the hot background, and every other case shows cold.
    return if (isAntifreezeMode) {
        SliderWithControlBackgroundView.BackgroundState.HOT
    } else {
        SliderWithControlBackgroundView.BackgroundState.COLD
    }
}

/**
 * Items follow the order of contract.modeList. UNKNOWN yields no item, so a list of UNLOCKED,
 * UNKNOWN, LOCKED produces two entries.
 */
fun getLockStateItems(deviceType: Int, contract: EnumLockState.LockStateContract): List<SelectModeItem> {
    return buildList {
        contract.modeList.forEach { mode ->
            val item = when (mode) {
                EnumLockState.UNKNOWN -> null
                EnumLockState.UNLOCKED -> AnimatedVerticalSwitcherItem(
                    R.drawable.ic_lock_open_active,
                    R.drawable.ic_lock_open_inactive,
                    R.string.device_thermohead_child_protect_item_inactive
                )
                EnumLockState.LOCKED -> AnimatedVerticalSwitcherItem(
                    R.drawable.ic_lock_close_active,
                    R.drawable.ic_lock_close_inactive,
                    R.string.device_thermohead_child_protect_item_active
                )
            }
            if (item != null) {
                // Each item's command writes mode.propertyValue under contract.key for
                // contract.deviceId, tagged with the given device type.
                add(
                    SelectModeItem(
                        item,
                        SelectModeItem.Command.UpdateProperty(
                            Property(contract.key, mode.propertyValue),
                            contract.deviceId,
                            deviceType
                        )
                    )
                )
            }
        }
    }
}

@StringRes
fun mapSubstatusToErrorStringRes(isUnavailable: Boolean): Int {
    // Unavailable is checked first, and any other case is reported as offline.
    return if (isUnavailable) {
        R.string.device_item_status_unavailable
    } else {
        R.string.device_item_status_offline
    }
}
