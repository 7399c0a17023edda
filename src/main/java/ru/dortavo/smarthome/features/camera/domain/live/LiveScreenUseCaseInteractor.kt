/*
 * Groups six injected use cases into one injectable object, so a consumer takes a single
 * constructor dependency and reaches each use case through its public read-only property.
 */
package ru.dortavo.smarthome.features.camera.domain.live

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common.GetStoragePermissionUseCase
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase

class LiveScreenUseCaseInteractor @Inject constructor(
    val videoSession: VideoSessionUseCase,
    val batteryCameraWakeUp: BatteryCameraWakeUpUseCase,
    val getRoomName: GetCameraRoomNameUseCase,
    val getStoragePermission: GetStoragePermissionUseCase,
    val getSosScreenUseCase: GetSosScreenUseCase,
    val sosStatusUseCase: SosStatusUseCase,
)
