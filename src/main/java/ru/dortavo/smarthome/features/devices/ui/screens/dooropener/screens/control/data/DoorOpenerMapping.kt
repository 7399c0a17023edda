package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.data

import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcherItem
import ru.dortavo.smarthome.core.utils.lang.toIntOrNull
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

/**
 * Returns null for UNKNOWN, so no switcher option is made for it. The active icon is passed before
 * the idle one.
 */
fun DoorOpenerAutoMode.toAnimatedVerticalSwitchItem(): AnimatedVerticalSwitcherItem? {
    return if (this == DoorOpenerAutoMode.UNKNOWN) null
    else AnimatedVerticalSwitcherItem(iconActive, icon, title)
}

fun DoorOpenerCallSound.toAnimatedVerticalSwitchItem(): AnimatedVerticalSwitcherItem? {
    return if (this == DoorOpenerCallSound.UNKNOWN) null
    else AnimatedVerticalSwitcherItem(iconActive, icon, title)
}

private fun DeviceWithRelations?.getStatus(): DoorOpenerStatus {
    val properties = this?.properties ?: return DoorOpenerStatus.UNKNOWN
    val isBatteryLow = properties
        .firstOrNull { it.name == PropertyNames.SPEAKER_BATTERY_LOW.key }?.value
    val isUpdating = properties
        .firstOrNull { it.name == PropertyNames.IS_FIRMWARE_UPDATING.key }?.value
    // Branch order sets priority: a device that is both updating and low on battery shows
    // UPDATING. The last branch is reached only when a property holds something other than a
    // boolean or null.
    return when {
        isUpdating == true -> DoorOpenerStatus.UPDATING
        isBatteryLow == true -> DoorOpenerStatus.CHARGE_LOW
        (isBatteryLow == null || isBatteryLow == false) &&
                (isUpdating == null || isUpdating == false) -> DoorOpenerStatus.CHARGE_NORMAL
        else -> DoorOpenerStatus.UNKNOWN
    }
}

private fun DeviceWithRelations?.getAutoMode(): DoorOpenerAutoMode {
    val mode = this?.properties
        ?.firstOrNull { it.name == PropertyNames.DOOR_OPENER_AUTO_MODE.key }?.value as? String
    return DoorOpenerAutoMode.fromValue(mode)
}

private fun DeviceWithRelations?.getCallSound(): DoorOpenerCallSound {
    val isMute = this?.properties
        ?.firstOrNull { it.name == PropertyNames.SPEAKER_MUTE.key }?.value
    // A missing volume becomes -1, so with mute false and no volume property the result is ON.
    val volume = (this?.properties
        ?.firstOrNull { it.name == PropertyNames.SPEAKER_VOL.key }?.value)
        ?.toIntOrNull() ?: -1

    // Mute true wins over any volume, and mute false with volume 0 also counts as OFF. A missing
    // or non-boolean mute gives UNKNOWN even when a volume is present.
    return when {
        isMute == true -> DoorOpenerCallSound.OFF
        isMute == false && volume == 0 -> DoorOpenerCallSound.OFF
        isMute == false && volume != 0 -> DoorOpenerCallSound.ON
        else -> DoorOpenerCallSound.UNKNOWN
    }
}

fun DeviceWithRelations?.toDoorOpenerControlUi(
    onStatusClick: (DoorOpenerStatus) -> Unit,
    onAutoModeClick: () -> Unit,
    onCallSoundClick: () -> Unit,
) = DoorOpenerControlUi(
    status = getStatus(),
    autoMode = getAutoMode(),
    callSound = getCallSound(),
    onStatusClick = onStatusClick,
    onAutoModeClick = onAutoModeClick,
    onCallSoundClick = onCallSoundClick
)
