/*
 * Streams the cameras for the current location, keeping only the cameras that belong to one of
 * that location's devices. The current location id is watched with nulls skipped, and each id
 * switches to a combined stream of all cameras and that location's devices, which starts with an
 * empty list.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.usecase.TrackCamerasUseCase
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase.TrackCamerasWidgetUseCase
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class DefaultTrackCamerasWidgetUseCase @Inject constructor(
    private val trackCamerasUseCase: TrackCamerasUseCase,
    private val locationsRepository: LocationsRepository,
    private val devicesRepository: DevicesRepository,
) : TrackCamerasWidgetUseCase {

    /**
     * flatMapLatest cancels the previous location's stream when the id changes. A camera is kept
     * if its deviceId equals some device id or its publicId equals that device's externalId, so a
     * camera with deviceId 7 stays when any device has id 7.
     */
    override fun invoke(): Flow<List<CameraWithSettings>> = locationsRepository
        .trackCurrentLocationId()
        .filterNotNull()
        .flatMapLatest { locationId ->
            trackCamerasUseCase()
                .combine(devicesRepository.trackDevices(locationId)) { cameras, locationDevices ->
                    cameras.filter { camera ->
                        locationDevices.any { device ->
                            device.id == camera.deviceId ||
                                device.externalId == camera.publicId
                        }
                    }
                }
                .onStart { emit(emptyList()) }
        }
}
