/*
 * Returns a camera's tariff details directly from the REST client as the remote object.
 */
package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.features.camera.data.remote.tariff.TariffDetailsRemote

suspend fun CamerasRepositoryImpl.fetchTariffDetails(
    id: Int, cameraId: Int
): TariffDetailsRemote = camerasRest.getTariffDetails(id, cameraId)
