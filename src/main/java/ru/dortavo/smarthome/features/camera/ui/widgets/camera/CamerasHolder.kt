/*
 * Contract for the camera widget's source: a flow of list groups, an SOS status, a suspending sync
 * and close.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera

import com.xwray.groupie.Group
import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import java.io.Closeable

interface CamerasHolder : Closeable {
    val content: Flow<List<Group>>
    var sosStatus: SosStatus?
    suspend fun sync()
}
