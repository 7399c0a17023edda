/*
 * Decides whether the banner is needed by checking, in order, the camera feature toggles, the
 * current location, and whether any device there has a type accepted by
 * Device.isMtsBackendCameraType. The toggle check runs first, so no repository is queried when the
 * toggles are off.
 */
package ru.dortavo.smarthome.features.notifications.domain

import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.SMART_HOME_CAMERAS
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class IsBannerNeededUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val locationsRepository: LocationsRepository,
    private val featureToggle: FeatureToggle
) {

    suspend operator fun invoke(): Boolean {
        // Баннер нужен только если включена хотя бы одна камерная фича.
        if (!featureToggle.anyEnabled(*SMART_HOME_CAMERAS)) return false

        // Without a current location there are no devices to check, so the answer is false.
        val currentLocationId = locationsRepository.currentLocationId ?: return false
        val devices = devicesRepository.getDevices(currentLocationId)
        // any gives false for an empty device list.
        return devices.any { device -> Device.isMtsBackendCameraType(device.type) }
    }
}
