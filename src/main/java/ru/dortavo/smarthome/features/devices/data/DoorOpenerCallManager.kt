package ru.dortavo.smarthome.features.devices.data

import android.content.Context
import android.media.AudioManager
import android.media.MediaRecorder
import android.util.Pair
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrlType
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.CloudSDK
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent
import java.nio.ByteBuffer
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.utils.android.player.makeConfigForDoorOpener
import ru.dortavo.smarthome.features.devices.domain.CallManager
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.utils.log
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.utils.soundLog
import veg.mediacapture.sdk.MediaCapture
import veg.mediacapture.sdk.MediaCaptureCallback
import veg.mediacapture.sdk.MediaCaptureConfig

/**
 * Implementation of CallManager interface using VXG SDK.
 * Manages the call lifecycle and connects the video and backward audio streams for the DoorOpener device.
 *
 * @property context Provides the current context required by both CloudPlayerSDK and MediaCapture
 */
internal class DoorOpenerCallManager @Inject constructor(private val context: Context) : CallManager {

    /**
     * Аудио менеджер, будем использовать для контроля звука в процессе разговора
     * */
    private var audioManager: AudioManager? = null

    private var mediaCapture: MediaCapture? = null
    private lateinit var mediaCaptureConfig: MediaCaptureConfig
    private val captureScope = CoroutineScope(SupervisorJob())

    private var logs = "DoorOpener stream opened on " + Date()

    /**
     * SDK for receiving and handling video stream.
     * */
    private var cloudPlayerSdk: CloudPlayerSDK? = null

    override fun configure(allToken: String) {
        log("configure CloudPlayerSDK")

        var backWardAudioUrl = ""
        cloudPlayerSdk = CloudPlayerSDK(
            getContext(), null, null, null, makeConfigForDoorOpener(),
        ) { event, _ ->
            log("Cloud SDK event: ${event.name}")
            when (event) {
                CloudPlayerEvent.CONNECTED -> {
                    // The backward audio URL is read only once the player reports CONNECTED, so
                    // the capture cannot be configured earlier.
                    backWardAudioUrl = cloudPlayerSdk?.backwardAudioUrl.orEmpty()
                    configureMediaCapture(backWardAudioUrl)
                }
                else -> {}
            }
        }

        cloudPlayerSdk?.configureSDK(allToken)
    }

    /**
     * SDK for broadcasting audio stream.
     * */
    private fun configureMediaCapture(rtmpUrl: String?) {
        soundLog("MediaCapture: backwardUrl: $rtmpUrl")
        // With no backward audio URL the call stays one-way: video plays, but no microphone stream
        // is published.
        if (rtmpUrl.isNullOrEmpty()) return
        // The capture is built, opened and started on the main thread, and each CONNECTED event
        // stops and closes the previous mediaCapture before replacing it and its config.
        captureScope.launch(Dispatchers.Main) {
            mediaCapture?.Stop()
            mediaCapture?.Close()
            mediaCapture = MediaCapture(context, null, false).also {
                mediaCaptureConfig = it.config
            }

            soundLog("MediaCapture: backwardUrl: $rtmpUrl")

            mediaCaptureConfig.run {
                // Mono G.711 A-law at 8000 Hz is 8 bits per sample, so the published audio runs at
                // 8000 × 8 = 64 kbit/s.
                setCaptureMode(MediaCaptureConfig.CaptureModes.PP_MODE_AUDIO.`val`())
                setAudioChannels(1)
                setAudioFormat("audio/g711-alaw")
                setAudioSamplingRate(8000)
                setStreamType(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.`val`())

                // Normalization, mode and source are written into the config before Open, which
                // receives this config.
                setNormalizationOnSDK(this)
                /** Получаем аудио менеджер из текущего контекста
                 *  Получаем по тегу AUDIO_SERVICE
                 */
                audioManager = getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

                // Режим для голосовой связи
                audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
                soundLog("AudioManager.mode: ${audioManager?.mode}")
                // Проверяем, выключен ли микрофон
                soundLog("AudioManager.isMicrophoneMute: ${audioManager?.isMicrophoneMute}")

                // MUST correspond to the selected Audio Mode
                setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)

                // Выключаем громкую связь, звук идёт в разговорный динамик
                toggleSpeaker(false)

                // The URL is set with the stream type chosen above, so setStreamType must run
                // first.
                setUrl(streamType, rtmpUrl)
                soundLog("REGISTERING MediaCaptureCallback")
                // Open runs after every config change; Start below follows Open.
                mediaCapture?.Open(mediaCaptureConfig, object : MediaCaptureCallback {
                    override fun OnCaptureStatus(statusCode: Int): Int {
                        val status = MediaCapture.CaptureNotifyCodes.forValue(statusCode)
                        soundLog("MediaCapture: status: $status")
                        when (status) {
                            MediaCapture.CaptureNotifyCodes.CAP_STARTED -> soundLog("AUDIO STREAM STARTED SUCCESSFULLY")
                            MediaCapture.CaptureNotifyCodes.CAP_STOPPED -> soundLog("AUDIO STREAM STOPPED")
                            else -> soundLog("else AUDIO STREAM STATUS: $status")
                        }
                        return 0
                    }

                    override fun OnCaptureReceiveData(data: ByteBuffer, type: Int, size: Int, pts: Long): Int {
                        soundLog("OnCaptureReceiveData: type: $type, size: $size, pts: $pts")
                        return 0
                    }
                })
            }

            // This check only logs; Start is called in both cases.
            if (mediaCapture?.config?.isStreaming == true) {
                soundLog("MediaCapture ALREADY STREAMING")
            } else {
                soundLog("MediaCapture STARTING NOW")
            }

            mediaCapture?.Start()
        }
    }

    override fun startCall() {
        soundLog("Starting CloudPlayerSdk")
        cloudPlayerSdk?.play()
    }

    override fun finishCall() {
        soundLog("Finish Call manually; Stopping CloudPlayerSdk")
        // A capture still waiting to start is cancelled; one that runs is stopped and closed before
        // the player, and the audio goes back to normal mode with the speaker off. These calls are
        // skipped if CONNECTED never arrived.
        captureScope.coroutineContext.cancelChildren()
        mediaCapture?.Stop()
        mediaCapture?.Close()
        audioManager?.mode = AudioManager.MODE_NORMAL
        audioManager?.isSpeakerphoneOn = false

        // A running local recording is stopped before the player is closed.
        if (cloudPlayerSdk?.isRecording == true) {
            cloudPlayerSdk?.localRecordStop()
        }

        cloudPlayerSdk?.close()
        // Once cleared, startCall and finishCall do nothing until configure runs again.
        cloudPlayerSdk = null
    }

    override fun toggleMicrophone(isMute: Boolean) {
        // Before the capture exists this does nothing, so a mute set early is not applied.
        mediaCapture?.config?.audioMute = isMute
    }

    override fun toggleSpeaker(isSpeakerOn: Boolean) {
        if (isSpeakerOn) {
            soundLog("Speakerphone turned ON")
        } else {
            soundLog("Switching to earpiece mode")
        }

        // audioManager is set only when the capture is configured; before that the speaker state
        // is left unchanged.
        audioManager?.isSpeakerphoneOn = isSpeakerOn // Динамик
    }

    /**
     * Configures the CloudPlayerSDK with default settings specific to the DoorOpener device.
     *
     * @param accessToken The token set as the player source.
     *
     * @return The current instance of CloudPlayerSDK.
     */
    private fun CloudPlayerSDK.configureSDK(accessToken: String): CloudPlayerSDK {
        mute(false)
        val configWithStreamType = cloneConfig.apply {
            liveUrlType = CloudLiveUrlType.RTMPS
        }
        // The RTMPS live URL type and the internal options are set before setSource, so the source
        // opens with them.
        setConfig(configWithStreamType)
        configInternal = configInternal.apply {
            // Zero detection and buffering times start playback without waiting to fill a buffer.
            connectionDetectionTime = DETECTION_TIME
            connectionBufferingTime = BUFFERING_TIME
            advancedSourceOptionTcpNoDelay = ENABLE_AUDIO_ON
            advancedSourceInitWithLowLatency = 0
            advancedSourceInitWithFastStreamDetection = 1
            advancedSourceOptionAnalyzeDuration = 300
            advancedSourceOptionProbeSize = 500_000
            advancedSourceOptionFpsProbeSize = 1
            advancedSourceOptionFormatProbeSize = 2048
            advancedSourceOptionMaxProbePackets = 256
            advancedSourceOptionRtmpBuffer = 500
            advancedSourceOptionRtmpLive = "live"
            enableAudio = ENABLE_AUDIO_ON
        }

        setSource(accessToken)

        return this
    }

    /**
     * Retrieves the current context or falls back to the default context.
     *
     * @return The SDK context, or the injected one if it is gone.
     */
    private fun getContext(): Context = CloudSDK.getContext().get() ?: context

    /**
     * Applies normalization settings for audio input via MediaCaptureConfig.
     */
    private fun setNormalizationOnSDK(mediaCaptureConfig: MediaCaptureConfig) = with(mediaCaptureConfig) {
        advancedAudioInputEnablePreprocessing = 1
        val filters = arrayListOf<Pair<String, String>>()
        // The pair holds the filter name and its colon-separated key=value options.
        filters.add(Pair("dynaudnorm", "framelen=23:gausssize=5:peak=0.80:maxgain=10:targetrms=1"))
        advancedAudioInputPreprocessingFilters = filters
    }

    private companion object {
        private const val DETECTION_TIME = 0
        private const val BUFFERING_TIME = 0
        private const val ENABLE_AUDIO_ON = 1
    }
}
