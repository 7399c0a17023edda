/*
 * Groups four camera-settings use cases, for removing a camera, recording sound, flipping the
 * picture and notifying when a camera goes offline, into one injectable holder so a caller needs a
 * single dependency.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase.v2

import javax.inject.Inject

import ru.dortavo.smarthome.features.camera.domain.usecase.CameraFlipPictureUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraRecordSoundUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.NotificationOnCameraOfflineUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.RemoveCameraUseCase

/**
 * Has no logic of its own; callers reach each use case through its public property.
 */
class CameraSettingsUseCaseInteractor @Inject constructor(
    val removeCamera: RemoveCameraUseCase,
    val recordSound: CameraRecordSoundUseCase,
    val flipPicture: CameraFlipPictureUseCase,
    val notifyOnCameraOffline: NotificationOnCameraOfflineUseCase
) {
}
