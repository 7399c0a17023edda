/*
 * Copies the device name and room id from DeviceUpdateParams into the Gson request model
 * unchanged, nulls included.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import ru.dortavo.smarthome.features.devices.domain.model.DeviceUpdateParams

internal fun DeviceUpdateParams.toRemote(): DeviceUpdateParamsRemote = DeviceUpdateParamsRemote(
    deviceName = deviceName,
    roomId = roomId
)
