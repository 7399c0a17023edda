/*
 * Maps a door opener payload into the generic DeviceRemote shape, so this device type can flow
 * through the same code as other devices. Its scalar fields become named properties, and positions
 * the payload cannot fill are passed as null or fixed values.
 */
@file:JvmName("DoorOpenerLandedexRemoteKt")

package ru.dortavo.smarthome.features.devices.data.remote.model

import ru.dortavo.smarthome.features.devices.data.remote.DeviceRemote
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.data.DoorOpenerAutoMode

/**
 * A null deviceId becomes an empty id string, and 42 becomes "42". A null isOnline counts as
 * offline. Nullable flags and volume are passed on as property values unchanged, even when null.
 * The auto mode property is always ALWAYS, whatever the payload holds.
 */
fun DoorOpenerLandedexRemote.toDeviceInfoRemote() = DeviceRemote(
    deviceId?.toString() ?: "",
    null,
    Device.KnownDeviceType.DOOR_OPENER.code,
    serialNumber,
    null,
    null,
    null,
    null,
    name,
    isOnline == true,
    false,
    listOf(
        PropertyRemote(
            name = PropertyNames.SPEAKER_BATTERY_LOW.key,
            value = isBatteryLow
        ),
        PropertyRemote(
            name = PropertyNames.IS_FIRMWARE_UPDATING.key,
            value = isUpdating
        ),
        PropertyRemote(
            name = PropertyNames.SPEAKER_MUTE.key,
            value = isMuted
        ),
        PropertyRemote(
            name = PropertyNames.SPEAKER_VOL.key,
            value = volume
        ),
        PropertyRemote(
            name = PropertyNames.DOOR_OPENER_AUTO_MODE.key,
            value = DoorOpenerAutoMode.ALWAYS.value
        ),
        PropertyRemote(
            name = PropertyNames.FIRMWARE_CURRENT_VERSION.key,
            value = fwVersion
        ),
        PropertyRemote(
            name = PropertyNames.MODEL_ID.key,
            value = model
        ),
    ),
    null,
    null,
    null,
    null
)
