package ru.dortavo.smarthome.core.utils.android.player

import android.content.Context
import android.media.AudioManager
import android.media.MediaRecorder
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrlType
import com.calvinex.cloudsdk.Enums.CloudPlayerInternalPlayerMode
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig
import veg.mediacapture.sdk.MediaCapture
import veg.mediacapture.sdk.MediaCaptureConfig
import veg.mediacapture.sdk.MediaCaptureConfig.CaptureModes
import veg.mediacapture.sdk.MediaCaptureConfig.StreamerTypes

/**
 * Функция, которая настраивает CloudPlayerConfig.
 * CloudPlayerConfig - это класс, который содержит настройки, влияющие на поведение CloudPlayer.
 */
fun getCloudPlayerConfigs() = CloudPlayerConfig().apply {
    // HLS live URLs, while the door-opener config uses RTMPS.
    liveUrlType = CloudLiveUrlType.HLS
    connectionBufferingTime(0)
    connectionDetectionTime(0)

    /**
     * Initialization with low latency is disabled.
     */
    advancedSourceInitWithLowLatency = 0

    /**
     * TCP no-delay is enabled.
     */
    advancedSourceOptionTcpNoDelay = 1

    /**
     * Reload interval for HLS playlist
     */
    advancedSourceOptionHlsReloadPlaylistInterval = 1

    advancedSourceOptionProbeSize = 500000

    advancedSourceOptionFormatProbeSize = 2048
    advancedSourceOptionMaxProbePackets = 256
    advancedSourceOptionHlsLiveStartIndex = -1

    setAdvancedSourceOptionRtmpBuffer(500)
    setAdvancedSourceOptionRtmpLive("live")
}

/**
 * Same source options as getCloudPlayerConfigs except for RTMPS live URLs and audio-only internal
 * playback; change tuning values in both together.
 */
fun makeConfigForDoorOpener(): CloudPlayerConfig = CloudPlayerConfig().apply {
    liveUrlType = CloudLiveUrlType.RTMPS
    connectionBufferingTime(0)
    connectionDetectionTime(0)

    advancedSourceInitWithLowLatency = 0
    advancedSourceOptionTcpNoDelay = 1
    advancedSourceOptionHlsReloadPlaylistInterval = 1

    advancedSourceOptionProbeSize = 500000

    advancedSourceOptionFormatProbeSize = 2048
    advancedSourceOptionMaxProbePackets = 256
    advancedSourceOptionHlsLiveStartIndex = -1

    setAdvancedSourceOptionRtmpBuffer(500)
    setAdvancedSourceOptionRtmpLive("live")

    /**
     *   Audio-only playback
     */
    internalPlayerMode = CloudPlayerInternalPlayerMode.AUDIO.value
}

/**
 * This also changes system audio routing: communication mode and speakerphone stay on after it
 * returns, and nothing here restores them.
 */
fun MediaCapture.setupMediaCaptureConfig(context: Context, backwardAudioUrl: String): MediaCaptureConfig {
    // Computed once so that the stream type set below and the type the URL is registered under are
    // the same.
    val streamType = StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.`val`()
    return config.apply {
        /**
         * Capture audio only.
         */
        captureMode = CaptureModes.PP_MODE_AUDIO.`val`()

        /**
         * Mono sound.
         */
        audioChannels = 1

        /**
         * G.711 A-law audio format.
         */
        audioFormat = "audio/g711-alaw"
        /**
         * Sampling rate in Hz.
         */
        audioSamplingRate = 8000

        /**
         * Publish the stream over RTMP.
         */
        setStreamType(streamType)

        /**
         * Enable mediacapture streaming.
         */
        streaming = true

        /**
         * Route audio through the speakerphone in communication mode.
         */
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = true
        /**
         *  Record from the microphone.
         */
        audioSource = MediaRecorder.AudioSource.MIC

        /**
         * Sets up the publish url for the backward audio stream.
         */
        setUrl(streamType, backwardAudioUrl)
        audioMute = true
    }
}
