/*
 * Declares a callable source that streams the device list, with related data, as a flow.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

fun interface GetDevices {
    operator fun invoke(): Flow<List<DeviceWithRelations>>
}
