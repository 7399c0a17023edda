/*
 * Contract for checking whether face recognition can be used on a camera. The camera is identified
 * by its numeric id, by its public id, or through a nullable overload that accepts whichever ids
 * the caller has.
 */
package ru.dortavo.smarthome.features.camera.face.domain

import ru.dortavo.smarthome.features.camera.domain.CameraType

/**
 * Проверка возможности использовать функцию распознавания лиц на GF камерах
 */
interface IsFaceRecognitionAvailableUseCase {
    suspend operator fun invoke(cameraType: CameraType?, cameraId: Int?, cameraPublicId: String?): Boolean
    suspend operator fun invoke(cameraType: CameraType, cameraId: Int): Boolean
    suspend operator fun invoke(cameraType: CameraType, cameraPublicId: String): Boolean
}
