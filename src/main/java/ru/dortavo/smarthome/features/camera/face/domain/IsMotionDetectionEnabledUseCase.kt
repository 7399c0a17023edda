/*
 * Looks up a camera by public id and reports its enableMotionDetectionOnArming setting.
 */
package ru.dortavo.smarthome.features.camera.face.domain

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository

/**
 * Проверка на включено детектирование движений на камере
 */
class IsMotionDetectionEnabledUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
) {
    suspend operator fun invoke(cameraPublicId: String): Boolean {
        val camera = camerasRepository.getCameraByPublicId(cameraPublicId)
        // A missing camera, missing settings or a null flag all give false.
        return camera?.settings?.enableMotionDetectionOnArming ?: false
    }
}
