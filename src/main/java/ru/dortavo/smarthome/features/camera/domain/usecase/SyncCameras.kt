/*
 * Gathers the camera list from two sources: devices of the current location, fetched only when a
 * camera feature toggle is on, and cameras synced from the cloud by the cameras repository.
 * Between the two, if any location camera is a Zentarix one and the SDK has no access token, the
 * Zentarix data source is initialised again. Location cameras come first in the returned list.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.infra.config.toggle.SMART_HOME_CAMERAS
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixDataSource
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class SyncCameras @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val locationsRepository: LocationsRepository,
    private val featureToggle: FeatureToggle,
    private val zentarixDataSource: ZentarixDataSource,
) {
    suspend operator fun invoke(): List<CameraWithSettings> {
        // Held as a suspend lambda so the location sync runs only when the toggle check below
        // calls it.
        val getCurrentLocationId = suspend {
            with(SmartHomeCameraMappers) {
                // With no selected location, the whole sync stops with CurrentLocationIsUndefined
                // before the cloud sync runs.
                val currentLocationId = locationsRepository.currentLocationId
                    ?: throw CurrentLocationIsUndefined
                locationsRepository
                    .syncLocation(currentLocationId)
                    ?.devices
                    .toDomain()
            }
        }

        // With every listed toggle off, location cameras are empty and the Zentarix check below is
        // skipped.
        val camerasFromLocation = if (featureToggle.anyEnabled(
                *SMART_HOME_CAMERAS,
                FeatureToggleType.CAMERA_LEG_ZENTARIX,
            )
        ) getCurrentLocationId() else emptyList()

        // Переинициализация Zentarix SDK, если нет токена доступа
        if (camerasFromLocation.any { CameraType.isZentarixCamera(it.type) }) {
            val sdk = zentarixDataSource.getSdk(null)
            // A missing SDK counts as having no token, so it also triggers init.
            val isValidToken = sdk?.hasAccessToken() ?: false
            if (!isValidToken) {
                zentarixDataSource.init()
            }
        }

        val camerasFromCloud = camerasRepository.syncCameras()
        return camerasFromLocation + camerasFromCloud
    }

    object CurrentLocationIsUndefined : Throwable()
}
