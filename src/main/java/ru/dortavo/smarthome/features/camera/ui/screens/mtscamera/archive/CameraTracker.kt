/*
 * Follows one camera by id and keeps the time zone that its archive times use. Each changed,
 * non-null camera from the repository updates zoneId before it is shared with a replay of one.
 * cameraZoneIdState republishes that zone, and getCameraDateTime reads it directly. Upstream work
 * runs on a default-dispatcher scope only while something collects.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import ru.dortavo.smarthome.core.utils.lang.stateDelegate
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.contract.inject.PerScreen

@PerScreen
class CameraTracker @Inject constructor(private val cameraRepository: CamerasRepository) {

    private val scope = CoroutineScope(Dispatchers.Default)
    private val _cameraId = MutableStateFlow<Int>(-1)
    var cameraId: Int by stateDelegate(_cameraId)

    // -1 is the initial value until a camera id is set
    val cameraFlow: SharedFlow<CameraWithSettings> = _cameraId
        .filter { it != -1 }
        .transformLatest {
            // transformLatest cancels tracking of the previous id when a new one arrives, so only
            // the latest camera is emitted; null results from the repository are dropped.
            emitAll(cameraRepository.trackCamera(it).filterNotNull())
        }
        .distinctUntilChanged()
        .onEach { zoneId = getZoneIdOrDefault(it) }
        .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    var zoneId: ZoneId = ZoneId.systemDefault()
        private set

    val cameraZoneIdState: StateFlow<ZoneId> =
        cameraFlow
            .map {
                // Reads the zone that onEach set just before this camera was emitted.
                zoneId
            }
            .stateIn(scope, SharingStarted.WhileSubscribed(), zoneId)

    fun getCameraDateTime(): ZonedDateTime {
        return ZonedDateTime.now().withZoneSameInstant(zoneId)
    }

    private fun getZoneIdOrDefault(cameraWithSettings: CameraWithSettings?): ZoneId {
        val timeZone = cameraWithSettings?.settings?.timeZone ?: return ZoneId.systemDefault()
        // An unparsable zone string such as "bad" makes ZoneId.of throw and falls back to the
        // system default, as does a missing camera, settings or time zone.
        return runCatching { ZoneId.of(timeZone) }.getOrDefault(ZoneId.systemDefault())
    }
}
