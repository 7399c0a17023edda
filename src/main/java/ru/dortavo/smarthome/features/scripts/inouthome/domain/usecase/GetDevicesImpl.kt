/*
 * Streams the devices of whichever location is current, and re-subscribes to the device store each
 * time the current location changes. A null current location is dropped, so subscribers keep the
 * last list instead of getting an empty one.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class GetDevicesImpl @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val devicesRepository: DevicesRepository
) : GetDevices {

    /**
     * transformLatest cancels the previous location's device stream before it starts the next one.
     */
    override fun invoke(): Flow<List<DeviceWithRelations>> = locationsRepository
        .trackCurrentLocation()
        .filterNotNull()
        .transformLatest { loc -> emitAll(devicesRepository.trackDevices(loc.id)) }
}
