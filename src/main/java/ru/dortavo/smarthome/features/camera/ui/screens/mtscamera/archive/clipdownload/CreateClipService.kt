/*
 * Creates a cloud clip for an archive time range, waits for it to be ready, checks free space and
 * hands it to the downloader. A start command with START_TIME and END_TIME extras launches the
 * work on an IO scope. Clients bind through LocalBinder to collect saveVideoResult or cancel. Each
 * stage is also written to the features preferences as a SaveVideoStatus string.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Environment
import android.os.IBinder
import android.os.StatFs
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository
import ru.dortavo.smarthome.features.camera.domain.CreatedCloudClip
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader
import timber.log.Timber

class CreateClipService : Service() {
    @Inject lateinit var archiveRepository: ArchiveRepository
    @Inject lateinit var videoClipDownloader: VideoClipDownloader
    @Inject lateinit var featuresPreferencesStore: FeaturesPreferencesStore

    private val binder = LocalBinder()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and onDestroy cancels the
     * scope, so stopSelf also ends a pending poll delay.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * With no replay, a result emitted while no collector is subscribed is lost, so a bound client
     * must start collecting before it can see any stage.
     */
    private val _saveVideoResult = MutableSharedFlow<SaveClipResult>()
    val saveVideoResult: Flow<SaveClipResult> = _saveVideoResult
    private var pollingTime: Long = 0L

    inner class LocalBinder : Binder() {
        fun getService(): CreateClipService = this@CreateClipService
    }

    override fun onCreate() {
        // Injection runs before super.onCreate so the lateinit fields are set before any start
        // command reaches them.
        CameraComponentHolder.component.inject(this)
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Only the latest launched job is kept, so a second start command replaces the reference and
     * cancelVideoCreation then cancels only that newer job.
     */
    private var createVideoJob: Job? = null

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        createVideoJob = scope.launch {
            intent?.let {
                // Bundle.getLong yields 0 for a missing key, so the null check only catches an
                // intent without extras.
                val startTime = it.extras?.getLong(START_TIME)
                val endTime = it.extras?.getLong(END_TIME)
                if (startTime == null || endTime == null) {
                    return@launch
                } else {
                    createClip(
                        startTime,
                        endTime
                    )
                }
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Unlike cancelVideoDownload, this stops the service without writing a status to preferences.
     */
    fun cancelVideoCreation() {
        createVideoJob?.cancel()
        stopSelf()
    }

    fun cancelVideoDownload() {
        featuresPreferencesStore.setSaveVideoStatus(SaveVideoStatus.CANCELLED.status)
        videoClipDownloader.cancelVideoDownload()
        stopSelf()
    }

    suspend fun createClip(
        videoStart: Long,
        videoEnd: Long
    ) {
        // Resetting the counter gives each new clip its own full polling budget.
        pollingTime = 0L
        _saveVideoResult.emit(SaveClipResult.StartCreatingClip)
        featuresPreferencesStore.setSaveVideoStatus(SaveVideoStatus.CREATING.status)
        val createdClip = archiveRepository.createClip(
            timeStart = videoStart,
            timeStop = videoEnd
        )
        val result = getCreateClipResult(createdClip)
        _saveVideoResult.emit(result)
        stopSelf()
    }

    private suspend fun getCreateClipResult(
        createdClip: CreatedCloudClip
    ): SaveClipResult {
        Timber.d("CreateClipService: createClipResult: $createdClip")
        // A clip that is not ready and has no ERROR status and a non-null id goes to polling.
        // Polling calls back into this method, so the two repeat until the clip is ready, fails or
        // runs out of time.
        return if (createdClip.clipIsReady()) {
            startClipDownload(createdClip)
        } else {
            if (createdClip.status == CreatedCloudClip.CreateClipStatus.ERROR) {
                return returnClipError(SaveClipResult.CreateClipError.Error.CREATE_ERROR)
            }
            val clipId = createdClip.clipId ?: return returnClipError(SaveClipResult.CreateClipError.Error.CREATE_ERROR)
            startPollingClipStatus(clipId) ?: returnClipError(SaveClipResult.CreateClipError.Error.CREATE_ERROR)
        }
    }

    // Re-checks the clip status every POLLING_DELAY until it is ready or POLLING_DURATION has passed
    private suspend fun startPollingClipStatus(
        clipId: Long
    ): SaveClipResult? {
        // With a 3000 ms delay and a 30000 ms limit, at most ten status requests are made. After
        // the tenth, pollingTime is 30000 and the next call returns CREATE_ERROR.
        if (pollingTime >= POLLING_DURATION) {
            Timber.d("CreateClipService: pollingTime >= POLLING_DURATION - polling failed")
            return returnClipError(SaveClipResult.CreateClipError.Error.CREATE_ERROR)
        }
        Timber.d("CreateClipService: polling clip status")
        delay(POLLING_DELAY)
        pollingTime += POLLING_DELAY
        val clip = archiveRepository.getClipDescription(clipId)
        return getCreateClipResult(clip)
    }

    private fun startClipDownload(createdClip: CreatedCloudClip): SaveClipResult {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val size = createdClip.size
        // A null size counts as not enough space. For example, 500 MB free and a 200 MB clip
        // leaves a positive remainder, so the download starts.
        val isEnoughSpace = size != null && stat.freeBytes - size > 0
        val result = if (isEnoughSpace) {
            Timber.d("CreateClipService: starting video download...")
            featuresPreferencesStore.setSaveVideoStatus(SaveVideoStatus.DOWNLOADING.status)
            videoClipDownloader.downloadVideo(createdClip)
            SaveClipResult.StartDownloadingClip(createdClip)
        } else {
            Timber.d("CreateClipService: has no free space to download video")
            featuresPreferencesStore.setSaveVideoStatus(SaveVideoStatus.NONE.status)
            returnClipError(SaveClipResult.CreateClipError.Error.NO_SPACE)
        }
        // Stops the service on both branches, before createClip emits the result and calls
        // stopSelf again.
        stopSelf()
        return result
    }

    /**
     * Every error path resets the stored status to NONE before wrapping the error.
     */
    private fun returnClipError(error: SaveClipResult.CreateClipError.Error): SaveClipResult.CreateClipError {
        featuresPreferencesStore.setSaveVideoStatus(SaveVideoStatus.NONE.status)
        return SaveClipResult.CreateClipError(error)
    }

    /**
     * A DONE clip with a blank url is not treated as ready and goes on to polling.
     */
    private fun CreatedCloudClip.clipIsReady() = status == CreatedCloudClip.CreateClipStatus.DONE && !url.isNullOrBlank()

    companion object {
        private const val POLLING_DELAY = 3000L
        private const val POLLING_DURATION = 30_000L
        const val START_TIME = "start_time"
        const val END_TIME = "end_time"
    }

    sealed class SaveClipResult {
        data object StartCreatingClip : SaveClipResult()

        data class StartDownloadingClip(val clip: CreatedCloudClip) : SaveClipResult()

        data class CreateClipError(val error: Error) : SaveClipResult() {
            enum class Error {
                CREATE_ERROR,
                NO_SPACE
            }
        }
    }
}
