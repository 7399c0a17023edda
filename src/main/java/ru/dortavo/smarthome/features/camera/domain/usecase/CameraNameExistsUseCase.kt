/*
 * Checks whether any known camera already has the given name, ignoring case.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.first

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository

class CameraNameExistsUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository
) {

    /**
     * Reads only the first emission of trackCameras and does not wait for later updates. For
     * example, "Hall" matches "hall".
     */
    suspend operator fun invoke(name: String?): Boolean =
        camerasRepository.trackCameras()
            .first()
            .any { it.name.equals(name, ignoreCase = true) }
}
