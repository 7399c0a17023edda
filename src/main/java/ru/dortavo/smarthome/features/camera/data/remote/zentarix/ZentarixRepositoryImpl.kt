/*
 * Wraps the camera SDK's callback-based API in coroutine results and flows for live stream URLs,
 * archive previews, per-day events, archive calendars, archive record URLs and push-to-talk voice.
 * Each request gets the SDK from source.getSdk together with an optional retry closure, and passes
 * the callback's outcome to source.handleResult, which returns the payload on success. A request
 * first runs with needRetry = true, and its retry closure repeats it once with needRetry = false,
 * so each call makes at most two attempts. Suspend methods park a CancellableContinuation and end
 * it with resumeIfActive or resumeWithExceptionIfActive, while live URLs are emitted to
 * liveUrlFlow. Push-to-talk first requests a voice channel, then records into it under
 * voiceRecorderMutex and reports progress through _voiceRecorderState.
 */
package ru.dortavo.smarthome.features.camera.data.remote.zentarix

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v4.EventSource
import com.zentarix.sdk.network.data.v5.ArchiveDateRangeResponse
import com.zentarix.sdk.network.data.v5.Event
import com.zentarix.sdk.network.data.v5.EventsFilter
import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.LivePreviewChannel
import com.zentarix.sdk.network.data.v5.PushToTalkMode
import com.zentarix.sdk.network.data.v5.VideoUrl
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.v5.Api5Service
import com.zentarix.sdk.ptt.VoiceMessageRecorder
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.dortavo.smarthome.core.utils.android.toLocalDate
import ru.dortavo.smarthome.core.utils.android.toStartOfDay
import ru.dortavo.smarthome.core.utils.android.toStartOfNexDay
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.resumeIfActive
import ru.dortavo.smarthome.core.utils.lang.resumeWithExceptionIfActive
import ru.dortavo.smarthome.features.camera.domain.ArchiveDay
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.domain.image.ZentarixImage
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixInitializer
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixRepository
import ru.dortavo.smarthome.features.camera.domain.zentarix.LiveUrlState
import ru.dortavo.smarthome.features.camera.domain.zentarix.VoiceRecordState
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixMapper
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import java.time.ZoneId

/**
 * Feature-scoped, so liveUrlFlow, the recorder state and the mutex are shared by all callers
 * within the feature; coroutines launched in dataScope keep running after the caller that started
 * them returns.
 */
@PerFeature
class ZentarixRepositoryImpl @Inject constructor(
    private val source: ZentarixDataSource,
    private val dataScope: CoroutineScope,
    private val mapper: ZentarixMapper,
) : ZentarixRepository, ZentarixInitializer {

    private companion object {
        /**
         * A camera-offline result needs both this HTTP code and OFFLINE_ERROR_MESSAGE as the
         * codeName; a 418 with any other codeName is reported as a plain LiveUrlError.
         */
        const val CUSTOM_ERROR_CODE = 418
        const val OFFLINE_ERROR_MESSAGE = "CAMERA_OFFLINE"
        val DEFAULT_VIDEO_QUALITY: ImageQuality = ImageQuality.HIGH
        const val CAMERA_EVENT_SOURCE = "camera"
        /**
         * Codec lists are sent as comma-separated strings to both the live and the archive stream
         * URL requests.
         */
        const val SUPPORTED_VIDEO_CODECS = "h265,h264"
        const val SUPPORTED_AUDIO_CODECS = "pcmu,pcma,aac,mp3"

        const val PTT_AUDIO_CODEC = "opus"
        const val PTT_AUDIO_SAMPLE_RATE = 8000 // Hz
        /**
         * The same frame size goes to startVoiceMessage and to the recorder, so the channel and
         * the audio agree; at 8000 Hz, 480 samples make 60 ms per frame.
         */
        const val PTT_AUDIO_FRAME_SIZE = 480
        const val PTT_AUDIO_CHANNEL_COUNT = 1
    }

    /**
     * Requests in this class get the SDK through source.getSdk; nothing in this class calls init
     * on its own.
     */
    override fun init() {
        source.init()
    }

    /**
     * Set only while a recording is being sent under voiceRecorderMutex and cleared after release,
     * so stopPtt has no effect before the recorder is assigned or after it has finished.
     */
    private var voiceRecorder: VoiceMessageRecorder? = null

    override val voiceRecordState: Flow<VoiceRecordState>
        get() = _voiceRecorderState.asStateFlow()

    /**
     * Starts the request and returns the shared flow at once. The flow has no replay, so a value
     * emitted before anyone collects is lost, and collectors receive results for every camera
     * requested through this repository, not only for cameraId.
     */
    override fun getLiveStreamUrl(cameraId: String): Flow<LiveUrlState> {
        fetchLiveStreamUrl(cameraId = cameraId)
        return liveUrlFlow
    }

    private fun fetchLiveStreamUrl(cameraId: String, needRetry: Boolean = true) {
        // The closure calls back with needRetry = false, so that nested call builds no retry of
        // its own and there is at most one repeat.
        val retry = if (needRetry) ({ fetchLiveStreamUrl(cameraId, false) }) else null
        val sdk = source.getSdk(retry)

        sdk?.api5Service?.getLiveStreamUrl(
            cameraId = cameraId,
            quality = DEFAULT_VIDEO_QUALITY,
            videoCodecs = SUPPORTED_VIDEO_CODECS,
            audioCodecs = SUPPORTED_AUDIO_CODECS,
        )?.enqueue(object : CallStatusListener<VideoUrl> {
            override fun onChanged(
                call: NetworkCall<VideoUrl>,
                status: CallStatusListener.CallStatus,
                data: VideoUrl?,
                error: NetworkError?,
            ) {
                // Launched because emit suspends; with an active subscriber it waits until the
                // value is taken.
                dataScope.launch {
                    // обработка токена реализована в source.handleResult => если токен протух, то он обновится и будет повторный вызов
                    source.handleResult(status, data, error, retry)?.let {
                        liveUrlFlow.emit(LiveUrlState.LiveUrl(it.url))
                    }
                    // On the first attempt, an expired token is left to the retry, so no error is
                    // emitted for it here. Any other error, or any error on the second attempt,
                    // produces exactly one error state.
                    if (error != null && (!error.isTokenExpired || retry == null)) {
                        if (error.httpCode == CUSTOM_ERROR_CODE && error.codeName == OFFLINE_ERROR_MESSAGE) {
                            liveUrlFlow.emit(LiveUrlState.CameraOfflineError)
                        } else {
                            liveUrlFlow.emit(LiveUrlState.LiveUrlError)
                        }
                    }
                }
            }
        })
        // A missing SDK on the first attempt emits nothing from here; only the second attempt
        // reports LiveUrlError.
        if (sdk == null && !needRetry) {
            dataScope.launch {
                liveUrlFlow.emit(LiveUrlState.LiveUrlError)
            }
        }
    }

    private val liveUrlFlow = MutableSharedFlow<LiveUrlState>()

    /**
     * Suspends until the private overload resumes cont, either with an image or with an exception.
     */
    override suspend fun getArchivePreview(cameraId: String): ZentarixImage = suspendCancellableCoroutine { cont ->
        getArchivePreview(cameraId, cont)
    }

    private fun getArchivePreview(
        cameraId: String,
        cont: CancellableContinuation<ZentarixImage>,
        needRetry: Boolean = true,
    ) {
        val retry: (() -> Unit)? = if (needRetry) ({ getArchivePreview(cameraId, cont, false) }) else null
        val sdk = source.getSdk(retry)

        // Asks for a single motion-start or sound-start event from this camera, and that event's
        // previewUrl becomes the image.
        sdk?.api5Service?.getEvents(
            EventsFilter(
                limit = 1,
                events = setOf("motion/started", "sound/started"),
                sources = listOf(EventSource(type = "camera", id = cameraId)),
            )
        )?.enqueue(object : CallStatusListener<List<Event>> {
            override fun onChanged(
                call: NetworkCall<List<Event>>,
                status: CallStatusListener.CallStatus,
                data: List<Event>?,
                error: NetworkError?,
            ) {
                // Runs directly on the callback thread. An empty list, or an event without
                // previewUrl, resumes with IllegalStateException rather than a null image.
                source.handleResult(status, data, error, retry)?.let {
                    val url = it.firstOrNull()?.previewUrl
                    if (url == null) cont.resumeWithExceptionIfActive(IllegalStateException("No preview found"))
                    else cont.resumeIfActive(ZentarixImage(url))
                }
                // On the first attempt an expired token is left to the retry that handleResult
                // triggers, so it must not end the continuation here.
                if (error != null && (!error.isTokenExpired || retry == null)) {
                    cont.resumeWithExceptionIfActive(error)
                }
            }
        })

        // With needRetry = true, a missing SDK does not resume cont here, so the coroutine stays
        // suspended until a retry or a cancellation ends it.
        if (sdk == null && !needRetry) cont.resumeWithExceptionIfActive(makeInitializationException())
    }

    override fun startPtt(cameraId: String, onError: (Throwable) -> Unit) {
        startPtt(cameraId = cameraId, needRetry = true, onError = onError)
    }

    /**
     * Uses the same two-attempt scheme as the other requests, but reports failures through onError
     * instead of a continuation.
     */
    private fun startPtt(cameraId: String, needRetry: Boolean = true, onError: (Throwable) -> Unit = {}) {
        val retry: (() -> Unit)? = if (needRetry) ({ startPtt(cameraId, false, onError) }) else null
        val sdk = source.getSdk(retry)
        sdk?.api5Service?.startVoiceMessage(
            cameraId = cameraId,
            mode = PushToTalkMode.REALTIME,
            codec = PTT_AUDIO_CODEC,
            frameSize = PTT_AUDIO_FRAME_SIZE,
        )?.enqueue(object : CallStatusListener<LivePreviewChannel> {
            override fun onChanged(
                networkCall: NetworkCall<LivePreviewChannel>,
                status: CallStatusListener.CallStatus,
                channel: LivePreviewChannel?,
                error: NetworkError?,
            ) {
                source.handleResult(status, channel, error, retry)?.let {
                    // A successful channel request hands its URL to ptt, which records and streams
                    // the voice.
                    this@ZentarixRepositoryImpl.ptt(url = it.url, onError = onError)
                }
                // Every error is passed to onError, except an expired token that handleResult
                // retries.
                if (error != null && (!error.isTokenExpired || retry == null)) { onError(error) }
            }
        })

        if (sdk == null && !needRetry) onError(makeInitializationException())
    }

    /**
     * Serialises recordings: a second ptt call waits until the previous sendRecording returns and
     * its recorder has been released.
     */
    private val voiceRecorderMutex = Mutex()
    /**
     * Moves to STARTED and STOPING from recorder callbacks, and back to STOPPED only after
     * release, so STOPING covers the gap between stopRecording and cleanup.
     */
    private val _voiceRecorderState: MutableStateFlow<VoiceRecordState> = MutableStateFlow(VoiceRecordState.STOPPED)

    /**
     * The recorder and its callbacks are created outside the lock, but the recorder is published
     * to voiceRecorder only after the lock is acquired.
     */
    private fun ptt(url: String, onError: (Throwable) -> Unit) {
        val recorder = VoiceMessageRecorder.create(
            mode = VoiceMessageRecorder.Mode.REALTIME,
            sampleRate = PTT_AUDIO_SAMPLE_RATE,
            channelCount = PTT_AUDIO_CHANNEL_COUNT,
            frameSize = PTT_AUDIO_FRAME_SIZE,
            logger = source.logger,
        )
        recorder.callback = object : VoiceMessageRecorder.Callback() {
            override fun onRecordingStarted() {
                source.logger.info("Voice recorder started")
                _voiceRecorderState.value = VoiceRecordState.STARTED
            }

            override fun onRecordingStopped() {
                source.logger.info("Voice recorder stopped")
                _voiceRecorderState.value = VoiceRecordState.STOPING
            }
        }
        // A failure rethrown by getOrThrow below reaches onError through this handler rather than
        // crashing dataScope.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable -> onError(throwable) }
        dataScope.launch(coroutineExceptionHandler) {
            voiceRecorderMutex.withLock {
                source.logger.info("Voice recorder initial")
                voiceRecorder = recorder
                // runCatching ensures that release, clearing voiceRecorder and resetting the state
                // happen on both success and failure before any error is rethrown.
                runCatching {
                    recorder.sendRecording(
                        url,
                        object : VoiceMessageRecorder.ProgressListener {
                            override fun onProgress(elapsedSeconds: Int) {
                                source.logger.info("Voice recorder elapsedSeconds $elapsedSeconds")
                            }
                        },
                    )
                }.also {
                    source.logger.info("Voice recorder release")
                    recorder.release()
                    voiceRecorder = null
                    _voiceRecorderState.value = VoiceRecordState.STOPPED
                }.getOrThrow()
            }
        }
    }

    /**
     * Only ends the current recording; the cleanup happens in ptt once sendRecording returns.
     */
    override fun stopPtt() {
        voiceRecorder?.stopRecording()
    }

    /**
     * Runs no retry. checkNotNull throws IllegalStateException when the SDK or its service is
     * unavailable.
     */
    override val api5Service: Api5Service
        get() {
            val sdk = source.getSdk(retryAction = null)

            return checkNotNull(sdk?.api5Service)
        }

    /**
     * time is epoch milliseconds and is passed to the SDK as a Date.
     */
    override suspend fun getArchiveRecordUrl(cameraId: String, time: Long): String =
        suspendCancellableCoroutine { cont ->
            getArchiveRecordUrl(cameraId, time, cont)
        }

    private fun getArchiveRecordUrl(
        cameraId: String,
        time: Long,
        cont: CancellableContinuation<String>,
        needRetry: Boolean = true,
    ) {
        val retry = if (needRetry) ({ getArchiveRecordUrl(cameraId, time, cont, false) }) else null
        val sdk = source.getSdk(retry)

        sdk?.api5Service?.enqueueArchiveStreamUrl(
            object : CallStatusListener<VideoUrl> {
                override fun onChanged(
                    call: NetworkCall<VideoUrl>,
                    status: CallStatusListener.CallStatus,
                    data: VideoUrl?,
                    error: NetworkError?,
                ) {
                    // The result handling runs in dataScope, so cont is resumed from that
                    // coroutine rather than from the SDK callback thread.
                    dataScope.launch {
                        source.handleResult(status, data, error, retry)?.let {
                            cont.resumeIfActive(it.url)
                        }
                        if (error != null && (!error.isTokenExpired || retry == null)) {
                            cont.resumeWithExceptionIfActive(error)
                        }
                    }
                }
            },
            cameraId,
            Date(time),
            videoCodecs = SUPPORTED_VIDEO_CODECS,
            audioCodecs = SUPPORTED_AUDIO_CODECS,
        )

        // As in the other requests, a null SDK on the first attempt leaves cont waiting for the
        // retry.
        if (sdk == null && !needRetry) cont.resumeWithExceptionIfActive(makeInitializationException())
    }

    override suspend fun getArchiveEvents(cameraId: String, time: Long): List<ArchiveEvent> =
        suspendCancellableCoroutine { cont ->
            getArchiveEvents(cameraId, time, cont)
        }

    private fun getArchiveEvents(
        cameraId: String,
        time: Long,
        cont: CancellableContinuation<List<ArchiveEvent>>,
        needRetry: Boolean = true,
    ) {
        // Each retry reuses the same cont, so whichever attempt finishes first resumes it, and the
        // IfActive calls ignore any later outcome.
        val retry = if (needRetry) ({ getArchiveEvents(cameraId, time, cont, false) }) else null
        val sdk = source.getSdk(retry)

        sdk?.api5Service?.getEvents(
            EventsFilter(
                from = Date(time).toStartOfDay(),
                to = Date(time).toStartOfNexDay(),
                events = setOf("motion/started", "sound/started"),
                sources = listOf(EventSource(type = CAMERA_EVENT_SOURCE, id = cameraId)),
            )
        )?.enqueue(object : CallStatusListener<List<Event>> {
            override fun onChanged(
                call: NetworkCall<List<Event>>,
                status: CallStatusListener.CallStatus,
                data: List<Event>?,
                error: NetworkError?,
            ) {
                source.handleResult(status, data, error, retry)?.let {
                    dataScope.launchSuspendCatching(
                        onFailure = { cont.resumeWithExceptionIfActive(it) },
                        action = { cont.resumeIfActive(mapper.toDomain(it)) },
                    )
                }
                if (error != null && (!error.isTokenExpired || retry == null)) {
                    cont.resumeWithExceptionIfActive(error)
                }
            }
        })

        if (sdk == null && !needRetry) cont.resumeWithExceptionIfActive(makeInitializationException())
    }

    override suspend fun getArchiveDays(cameraId: String, startTime: Long): List<ArchiveDay> =
        suspendCancellableCoroutine { cont ->
            getArchiveDays(cameraId, startTime, cont)
        }

    private fun getArchiveDays(
        cameraId: String,
        startTime: Long,
        cont: CancellableContinuation<List<ArchiveDay>>,
        needRetry: Boolean = true,
    ) {
        val retry = if (needRetry) ({ getArchiveDays(cameraId, startTime, cont, false) }) else null
        val sdk = source.getSdk(retry)

        // The range runs from startTime to one day past now; for example, with now at T the upper
        // bound is T + 86_400_000 ms, so today is included even when the time zones differ. Days
        // are computed in the device's default zone.
        sdk?.api5Service?.getArchiveCalendarForDateRange(
            cameraId = cameraId,
            from = Date(startTime),
            to = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)),
            timezone = ZoneId.systemDefault().id,
        )?.enqueue(object : CallStatusListener<ArchiveDateRangeResponse> {
            override fun onChanged(
                call: NetworkCall<ArchiveDateRangeResponse>,
                status: CallStatusListener.CallStatus,
                data: ArchiveDateRangeResponse?,
                error: NetworkError?,
            ) {
                source.handleResult(status, data, error, retry)?.let { response ->
                    val list = response.calendar.map { ArchiveDay(it.date.toLocalDate(), it.coverage > 0) }
                    cont.resumeIfActive(list)
                }
                if (error != null && (!error.isTokenExpired || retry == null)) {
                    cont.resumeWithExceptionIfActive(error)
                }
            }
        })

        if (sdk == null && !needRetry) cont.resumeWithExceptionIfActive(makeInitializationException())
    }

    /**
     * Used only when the second attempt still finds no SDK.
     */
    private fun makeInitializationException(): IllegalStateException = IllegalStateException("ZentarixNetworkSdk is not initialized")
}
