/*
 * Declares a use case that gives a stream of camera lists, each camera paired with its settings.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings

interface TrackCamerasWidgetUseCase {
    operator fun invoke(): Flow<List<CameraWithSettings>>
}
