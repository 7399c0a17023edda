/*
 * Converts a domain DeviceUpdateItem to its Gson form, mapping setParams through its own toRemote
 * and passing the rest unchanged.
 */
@file:JvmName("DeviceUpdateItemRemoteKt")

package ru.dortavo.smarthome.features.devices.data.remote.model

import ru.dortavo.smarthome.features.devices.domain.model.DeviceUpdateItem

fun DeviceUpdateItem.toRemote(): DeviceUpdateItemRemote = DeviceUpdateItemRemote(
    deviceId = deviceId,
    deviceType = deviceType,
    setParams = setParams.toRemote(),
    unset = unset,
)
