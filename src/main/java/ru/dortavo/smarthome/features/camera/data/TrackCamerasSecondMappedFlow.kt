/*
 * Wraps a flow of CameraLocal lists so that collecting it yields CameraWithSettings lists, using
 * TrackCamerasSecondMappedCollector for each emission.
 */
package ru.dortavo.smarthome.features.camera.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.camera.CameraLocal
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings

class TrackCamerasSecondMappedFlow(private val upstream: Flow<List<CameraLocal>>) : Flow<List<CameraWithSettings>> {
    override suspend fun collect(collector: FlowCollector<List<CameraWithSettings>>) {
        // Each collect call starts one upstream.collect, and mapping happens as each list arrives.
        upstream.collect(TrackCamerasSecondMappedCollector(collector))
    }
}
