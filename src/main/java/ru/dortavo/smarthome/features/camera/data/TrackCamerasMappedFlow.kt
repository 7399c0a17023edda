/*
 * Presents a flow of CameraLocal lists as a flow of domain lists, routing every emission through
 * TrackCamerasMappedCollector.
 */
package ru.dortavo.smarthome.features.camera.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.camera.CameraLocal
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings

class TrackCamerasMappedFlow(private val upstream: Flow<List<CameraLocal>>) : Flow<List<CameraWithSettings>> {
    override suspend fun collect(collector: FlowCollector<List<CameraWithSettings>>) {
        // Mapping happens per emission, inside this collect call, and nothing runs before it.
        upstream.collect(TrackCamerasMappedCollector(collector))
    }
}
