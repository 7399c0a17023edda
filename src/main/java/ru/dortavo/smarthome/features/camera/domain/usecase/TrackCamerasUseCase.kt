/*
 * Exposes a flow of cameras drawn from two sources: the devices of the current location, mapped to
 * cameras, and the camera repository's own flow. Whenever either source emits, the two latest
 * lists are merged and filtered. The filter keeps only camera types whose feature toggle is
 * enabled. Toggles are read again on every emission, so a toggle change shows up only at the next
 * upstream emission.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class TrackCamerasUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val locationsRepository: LocationsRepository,
    private val featureToggle: FeatureToggle,
) {
    /**
     * combine emits nothing until both sources have emitted once. Null locations are dropped, so
     * no list appears until a non-null location arrives.
     */
    operator fun invoke(): Flow<List<CameraWithSettings>> = combine(
        locationsRepository.trackCurrentLocationWithDevices()
            .filterNotNull()
            .map { with(SmartHomeCameraMappers) { it.devices.toDomain() } },
        camerasRepository.trackCameras(),
    ) { cameras ->
        cameras.map { it.toList() }.flatten().filterCamerasByFeatureToggles()
    }

    /**
     * This when is the filter's result and has no else branch, so it must cover every CameraType.
     * Any new type needs its own toggle branch here.
     */
    private fun List<CameraWithSettings>.filterCamerasByFeatureToggles() =
        filter { camera ->
            when(camera.type) {
                CameraType.MTS_LANDEDEX -> featureToggle.isEnabled(FeatureToggleType.CAMERA_LEG_LANDEDEX)
                CameraType.BATTERY_LANDEDEX -> featureToggle.isEnabled(FeatureToggleType.CAMERA_BATTERY_LANDEDEX)
                CameraType.PTZ_BACKEND_AI -> featureToggle.isEnabled(FeatureToggleType.CAMERA_PTZ_SH)
                CameraType.MTS_BACKEND_AI -> featureToggle.isEnabled(FeatureToggleType.CAMERA_LEG_SH)
                CameraType.BATTERY_BACKEND_AI -> featureToggle.isEnabled(FeatureToggleType.CAMERA_BATTERY_SH)
                CameraType.LEG_ZENTARIX -> featureToggle.isEnabled(FeatureToggleType.CAMERA_LEG_ZENTARIX)
            }
        }
}
