/*
 * Turns each emitted list of CameraLocal into a list of CameraWithSettings with the same size and
 * order, then emits it downstream.
 */
package ru.dortavo.smarthome.features.camera.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.camera.CameraLocal
import ru.dortavo.smarthome.features.camera.data.mapper.toDomain
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings

class TrackCamerasMappedCollector<T>(private val collector: FlowCollector<List<CameraWithSettings>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as List<CameraLocal>).map {
                // An empty list maps to an empty list.
                it.toDomain()
            }
        )
    }
}
