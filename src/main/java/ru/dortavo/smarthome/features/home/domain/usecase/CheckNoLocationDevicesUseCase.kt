/*
 * Decides whether the no-location screen should open for a location by counting its devices with
 * no location id, and silently assigns a single such device when only one location exists.
 */
package ru.dortavo.smarthome.features.home.domain.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.location.domain.LocationWithRelations
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class CheckNoLocationDevicesUseCase @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val devicesRepository: DevicesRepository,
) {

    suspend fun shouldOpenNoLocationScreen(location: LocationWithRelations): Boolean {
        // A null devices list is treated as empty, so the result is false.
        val deviceWithoutLocation = location.devices
            ?.filter { it.locationId == null }
            .orEmpty()

        if (deviceWithoutLocation.isEmpty()) {
            return false
        }
        // Two or more unplaced devices return true without any network call.
        if (deviceWithoutLocation.size > 1) {
            return true
        }
        val locationsResponse = locationsRepository.syncLocations()
        // With zero or several synced locations the device cannot be placed automatically; for
        // example, one device and three locations return true.
        if (locationsResponse.locations.size != 1) {
            return true
        }
        // A single unplaced device in the only location is moved there silently
        val device = deviceWithoutLocation.first()
        devicesRepository.setDeviceLocation(device.type, device.id, location.location.id)

        return false
    }
}
