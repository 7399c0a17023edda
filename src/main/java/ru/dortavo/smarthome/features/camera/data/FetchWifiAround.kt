package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.features.camera.data.remote.transmitters.toDomain
import ru.dortavo.smarthome.features.camera.domain.WifiNetworkInfo

/**
 * Maps each network to the domain model; an empty response gives an empty list.
 */
suspend fun CamerasRepositoryImpl.fetchWifiAround(id: Int, cameraId: Int): List<WifiNetworkInfo> =
    camerasRest.getWiFiAround(id, cameraId).map { it.toDomain() }
