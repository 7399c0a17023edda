/*
 * Treats each value it receives as a nullable CameraLocal, maps it to CameraWithSettings and
 * passes the result to the wrapped collector.
 */
package ru.dortavo.smarthome.features.camera.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.camera.CameraLocal
import ru.dortavo.smarthome.features.camera.data.mapper.toDomain
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings

class TrackCameraMappedCollector<T>(private val collector: FlowCollector<CameraWithSettings?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value is forwarded as null, and a non-null value that is not a CameraLocal throws
        // ClassCastException.
        collector.emit((value as CameraLocal?)?.toDomain())
    }
}
