/*
 * Declares the camera operations: a live-URL flow per camera, suspending archive lookups for
 * preview, days, events and record URLs, and push-to-talk start and stop, with recording phases
 * exposed as a flow.
 */
package ru.dortavo.smarthome.features.camera.domain.zentarix

import com.zentarix.sdk.network.service.v5.Api5Service
import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.features.camera.domain.ArchiveDay
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.domain.image.ZentarixImage

interface ZentarixRepository {

    val api5Service: Api5Service

    val voiceRecordState: Flow<VoiceRecordState>

    /**
     * Returns a flow of states rather than a single URL, so collectors must handle the URL, error
     * and offline cases.
     */
    fun getLiveStreamUrl(cameraId: String): Flow<LiveUrlState>

    suspend fun getArchivePreview(cameraId: String): ZentarixImage

    suspend fun getArchiveDays(
        cameraId: String,
        startTime: Long,
    ): List<ArchiveDay>

    suspend fun getArchiveEvents(
        cameraId: String,
        time: Long,
    ): List<ArchiveEvent>

    suspend fun getArchiveRecordUrl(
        cameraId: String,
        time: Long,
    ): String

    /**
     * Failures reach the caller through onError, and stopPtt takes no camera id.
     */
    fun startPtt(cameraId: String, onError: (Throwable) -> Unit)

    fun stopPtt()

    companion object {
        const val MOTION_STARTED = "motion/started"
        const val SOUND_STARTED = "sound/started"
    }
}
