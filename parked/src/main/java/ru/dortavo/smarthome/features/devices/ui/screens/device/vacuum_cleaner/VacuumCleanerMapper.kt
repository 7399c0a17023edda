package ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcherItem
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeItem

/**
 * Matches only lowercase names, so "slow" gets the low icon but "SLOW" falls to else. Any unknown
 * or empty value shows the turbo icon.
 */
internal fun mapModeToIconRes(workSpeedMode: String): Int {
    return when (workSpeedMode) {
        "SLOW".lowercase(),
        "MIN".lowercase(),
        -> R.drawable.ic_climate_power_low

        "MEDIUM".lowercase(),
        -> R.drawable.ic_climate_power_middle

        "MAX".lowercase(),
        -> R.drawable.ic_climate_power_high

        else -> R.drawable.ic_climate_power_turbo
    }
}

/**
 * Builds one item per entry in contract.modeList, in list order. Duplicate entries give duplicate
 * items.
 */
internal fun getWorkSpeedModeItems(
    deviceType: Int,
    contract: EnumVacuumCleanerMode.VacuumCleanerModeContract,
): List<SelectModeItem> = buildList {
    for (mode in contract.modeList) {
        add(
            SelectModeItem(
                uiItem = when (mode) {
                    // This when has no else, so every new mode value needs its own branch here.
                    EnumVacuumCleanerMode.MEDIUM -> AnimatedVerticalSwitcherItem(
                        activeIconResId = R.drawable.ic_climate_power_mid_active,
                        inactiveIconResId = R.drawable.ic_climate_power_mid_inactive,
                        textResId = R.string.device_humidifier_power_middle,
                    )

                    EnumVacuumCleanerMode.MAX -> AnimatedVerticalSwitcherItem(
                        activeIconResId = R.drawable.ic_climate_power_high_active,
                        inactiveIconResId = R.drawable.ic_climate_power_high_inactive,
                        textResId = R.string.device_humidifier_power_high,
                    )

                    // SLOW and MIN share the low-power icons and title.
                    EnumVacuumCleanerMode.SLOW, EnumVacuumCleanerMode.MIN -> AnimatedVerticalSwitcherItem(
                        activeIconResId = R.drawable.ic_climate_power_low_active,
                        inactiveIconResId = R.drawable.ic_climate_power_low_inactive,
                        textResId = R.string.device_humidifier_power_low,
                    )

                    EnumVacuumCleanerMode.TURBO -> AnimatedVerticalSwitcherItem(
                        activeIconResId = R.drawable.ic_vacuum_cleaner_turbo_active,
                        inactiveIconResId = R.drawable.ic_vacuum_cleaner_turbo_inactive,
                        textResId = R.string.device_vacuum_cleaner_mode_turbo,
                    )
                },
                command = SelectModeItem.Command.UpdateProperty(
                    property = Property(contract.key, mode.propertyValue),
                    deviceId = contract.deviceId,
                    deviceType = deviceType,
                ),
            )
        )
    }
}


/**
 * Order matters: a pause only shows while state is true. For example, state=false with
 * isPaused=true still gives the at-the-station text.
 */
internal fun mapContentToStatusRes(
    state: Boolean,
    isPaused: Boolean,
): Int = when {
    state && isPaused -> R.string.device_vacuum_cleaner_pause_cleaning
    state -> R.string.device_vacuum_cleaner_is_cleaning
    else -> R.string.device_vacuum_cleaner_at_the_station
}

/**
 * The button offers the opposite action: "proceed" while paused, "pause" otherwise.
 */
internal fun mapIsPausedToBtnRes(
    isPaused: Boolean,
): Int = when {
    isPaused -> R.string.proceed
    else -> R.string.device_vacuum_cleaner_pause
}
