package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository
import ru.dortavo.smarthome.features.camera.utils.isLandedexType

class CameraEnableFaceRecognitionUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val facesRepository: FacesRepository,
) {

    // Только для камер Landedex; у батарейной камеры при включении распознавания
    // детекция человека при охране выключается, а детекция движения включается.
    suspend operator fun invoke(
        cameraId: Int,
        cameraPublicId: String,
        cameraType: CameraType?,
        isEnabled: Boolean,
    ) {
        if (!cameraType.isLandedexType()) return
        // Analytics is switched for every Landedex camera before the battery check, so other
        // Landedex types stop right after it.
        facesRepository.switchAnalyticsInCamera(cameraPublicId, isEnabled)
        // Turning recognition off leaves the arming detections as they are.
        if (cameraType != CameraType.BATTERY_LANDEDEX || !isEnabled) {
            return
        }
        camerasRepository.switchHumanOnArming(cameraId = cameraId, isEnabled = false)
        camerasRepository.switchMotionOnArming(cameraId = cameraId, isEnabled = true)
    }
}
