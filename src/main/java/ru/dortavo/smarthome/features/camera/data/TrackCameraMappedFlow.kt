/*
 * Presents a flow of nullable CameraLocal as a flow of CameraWithSettings, mapping each emission
 * through TrackCameraMappedCollector.
 */
package ru.dortavo.smarthome.features.camera.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.camera.CameraLocal
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings

class TrackCameraMappedFlow(private val upstream: Flow<CameraLocal?>) : Flow<CameraWithSettings?> {
    override suspend fun collect(collector: FlowCollector<CameraWithSettings?>) {
        // Nothing is mapped until collect runs, and each collect calls upstream.collect once.
        upstream.collect(TrackCameraMappedCollector(collector))
    }
}
