package com.zentarix.sdk.ptt

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.ptt.utils.OpusEncoderWrapper
import com.zentarix.sdk.ptt.utils.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * [VoiceMessageRecorder] encapsulates logic responsible for recording audio, encoding it into Opus
 * and sending to specified URL.
 */
class VoiceMessageRecorder private constructor(
    mode: Mode,
    record: AudioRecord,
    frameSize: Int,
    logger: Logger
) {

    enum class Mode {
        /**
         * A mode where recorded audio is sent to the cloud upon request. Thus, there is a
         * limit on how long recorded audio can be.
         */
        MESSAGE,

        /**
         * A mode where recorded audio is immediately sent to its recipient. There are no limits
         * on audio length.
         */
        REALTIME
    }

    interface ProgressListener {
        /**
         * This method is called when the length of the recorded message changes.
         * This method should return as soon as possible, otherwise it can affect entire process
         * of audio recording and sending.
         */
        fun onProgress(messageLengthInSeconds: Int)
    }

    /**
     * [Callback] is used for notifying application about starting and stopping of recording.
     */
    abstract class Callback {
        /**
         * [onRecordingStarted] is called after recording has been started.
         */
        open fun onRecordingStarted() {}

        /**
         * [onRecordingStopped] is called after recording has been stopped.
         */
        open fun onRecordingStopped() {}
    }

    /**
     * A callback to be called when corresponding event happens. It is called on
     * the same thread that calls [startRecording]/[stopRecording].
     */
    var callback: Callback? = null

    /**
     * [maxMessageLengthInSeconds] contains an upper bound on duration of recording
     * a voice message
     */
    val maxMessageLengthInSeconds: Int
        get() {
            return when (mode) {
                Mode.MESSAGE -> MAX_LENGTH_IN_SECONDS_FOR_MESSAGE_MODE
                Mode.REALTIME -> Int.MAX_VALUE
            }
        }

    val hasMessageLengthLimit: Boolean
        get() = maxMessageLengthInSeconds < Int.MAX_VALUE

    private val mode: Mode = mode
    private val record: AudioRecord = record
    private val frameSize: Int = frameSize
    private val httpClient = OkHttpClient()

    private val logger: Logger = logger

    /**
     * [startRecording] starts recording audio. This method ignores additional calls once
     * audio recording has been started.
     */
    fun startRecording() {
        if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
            logger.debug("Start recording")
            record.startRecording()
            callback?.onRecordingStarted()
        }
    }

    /**
     * [stopRecording] stops recording audio. This method ignores additional calls once
     * audio recording has been stopped.
     */
    fun stopRecording() {
        if (record.recordingState != AudioRecord.RECORDSTATE_STOPPED) {
            logger.debug("Stop recording")
            record.stop()
            callback?.onRecordingStopped()
        }
    }

    /**
     * [sendRecording] records audio, sends it and keeps track of its progress.
     *
     * This method can be canceled via standard cancellation mechanism: by throwing an
     * exception inside a coroutine or by calling corresponding methods of a coroutine's job.
     * Recording is stopped when this method finishes, fails or is canceled.
     */
    suspend fun sendRecording(url: String, progressListener: ProgressListener): Unit =
        coroutineScope {
            try {
                startRecording()

                // An unlimited buffer means a slow upload never suspends the recording loop.
                // Frames simply queue up until they are sent.
                val frameChannel = Channel<ByteArray>(capacity = Channel.UNLIMITED)
                launch(senderDispatcher) {
                    sendFrames(url, frameChannel)
                }

                // A conflated channel keeps only the latest length. A slow listener therefore
                // drops old values instead of stalling recording.
                val progressChannel = Channel<Int>(capacity = Channel.CONFLATED)
                launch {
                    for (messageLengthInSeconds in progressChannel) {
                        progressListener.onProgress(messageLengthInSeconds)
                    }
                }

                withContext(recorderDispatcher) {
                    // One buffer holds one frame of 16-bit PCM: two bytes per sample per channel.
                    // For example, frameSize 960 in stereo gives 960 * 2 * 2 = 3840 bytes.
                    val bufferSize = frameSize * record.channelCount * 2
                    val bufferData = ByteArray(bufferSize)
                    val encodedData = ByteArray(MAX_OPUS_PACKET_SIZE)
                    var accumulatedSize = 0

                    try {
                        progressChannel.send(0)
                        OpusEncoderWrapper(record.sampleRate, record.channelCount).use { opusEncoder ->
                            while (isActive && record.readFrame(bufferData)) {
                                val resultFromEncoder = opusEncoder.encode(bufferData, encodedData)

                                // A result of zero or less is treated as an encoder failure. The
                                // exception cancels the sender and the progress job, and finally still
                                // stops recording.
                                if (resultFromEncoder <= 0) {
                                    throw IllegalStateException(
                                        "Unable to encode Opus frame, error code $resultFromEncoder"
                                    )
                                }

                                logger.debug("Encoded $resultFromEncoder bytes from ${bufferData.size} bytes of raw audio")
                                // The encoder reuses encodedData for every frame, so a trimmed copy is
                                // queued. Otherwise the sender could see bytes from a later frame.
                                frameChannel.send(encodedData.copyOf(resultFromEncoder))
                                accumulatedSize += bufferData.size

                                val lengthInSeconds =
                                    (accumulatedSize) / (record.sampleRate * record.channelCount * 2)
                                progressChannel.send(lengthInSeconds)
                                // Only MESSAGE mode can reach this limit, at 15 seconds. REALTIME uses
                                // Int.MAX_VALUE instead.
                                if (lengthInSeconds >= maxMessageLengthInSeconds) {
                                    break
                                }
                            }
                        }
                    } finally {
                        // Closing both channels ends the progress loop and the frame loop in writeTo.
                        // Without this the request body never completes and coroutineScope never
                        // returns.
                        progressChannel.close()
                        frameChannel.close()
                    }
                }
            } finally {
                // Recording stops on normal completion, failure and cancellation.
                stopRecording()
            }
        }

    private suspend fun sendFrames(url: String, frameChannel: ReceiveChannel<ByteArray>) {
        withContext(senderDispatcher) {
            // Streams encoded frames to the request body as they arrive from the channel
            val requestBody = object : RequestBody() {
                override fun contentType(): MediaType? = null

                override fun writeTo(sink: BufferedSink) {
                    // writeTo is a blocking call on the HTTP thread, so it blocks here. It streams
                    // each frame as soon as it is queued, until the channel is closed.
                    runBlocking {
                        for (frame in frameChannel) {
                            sink.write(frame)
                            sink.flush()
                            logger.debug("Sent ${frame.size} bytes")
                        }
                    }
                }
            }
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
            val call = httpClient.newCall(request)
            call.await().use { response ->
                if (!response.isSuccessful) {
                    // A non-2xx response fails the sender job, which fails sendRecording as well.
                    throw IllegalStateException("Unsuccessful response")
                }
            }
        }
    }

    private fun AudioRecord.readFrame(frameData: ByteArray): Boolean {
        var accumulatedSize = 0
        do {
            val bytesRead = read(frameData, accumulatedSize, frameData.size - accumulatedSize)
            // A negative result is an AudioRecord error code, and it ends the recording loop.
            if (bytesRead < 0) {
                return false
            }
            accumulatedSize += bytesRead
        } while (bytesRead > 0 && accumulatedSize < frameData.size)

        // A short final read is padded with silence so the encoder always gets a whole frame. If
        // nothing was read, the method returns false and recording ends.
        if (accumulatedSize in 1..<frameData.size) {
            frameData.fill(0, accumulatedSize)
            accumulatedSize = frameData.size
        }

        return accumulatedSize == frameData.size
    }

    /**
     * [release] releases all resources used by a [VoiceMessageRecorder] object. This method
     * should be called to avoid possible memory leaks and/or resource exhausting.
     *
     * It is too late to call any other method of a [VoiceMessageRecorder] after it has been
     * released.
     */
    fun release() {
        record.release()
    }

    companion object {
        /**
         * Only these rates are accepted by the Opus encoder.
         */
        private val SUPPORTED_SAMPLE_RATES = setOf(8000, 12000, 16000, 24000, 48000)

        private const val AUDIO_SOURCE = MediaRecorder.AudioSource.MIC
        private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT

        /**
         * A large buffer gives room so audio is not lost while the reader is briefly delayed.
         */
        private const val AUDIO_RECORD_BUFFER_MULTIPLIER = 80

        /**
         * This is the largest packet Opus can produce for a single frame, so it sizes the output
         * buffer.
         */
        private const val MAX_OPUS_PACKET_SIZE = 1275
        private const val MAX_LENGTH_IN_SECONDS_FOR_MESSAGE_MODE = 15

        /**
         * Each dispatcher runs on one thread at a time. This lets blocking reads and the blocking
         * upload run side by side without starving each other.
         */
        private val recorderDispatcher = Dispatchers.IO.limitedParallelism(1)
        private val senderDispatcher = Dispatchers.IO.limitedParallelism(1)

        fun create(
            mode: Mode,
            sampleRate: Int,
            channelCount: Int,
            frameSize: Int,
            logger: Logger
        ): VoiceMessageRecorder {
            return VoiceMessageRecorder(mode, createAudioRecord(sampleRate, channelCount), frameSize, logger)
        }

        @SuppressLint("MissingPermission")
        private fun createAudioRecord(sampleRate: Int, channelCount: Int): AudioRecord {
            if (sampleRate !in SUPPORTED_SAMPLE_RATES) {
                throw IllegalArgumentException("sampleRate should be one of $SUPPORTED_SAMPLE_RATES but was $sampleRate")
            }

            val channelConfig = when (channelCount) {
                1 -> AudioFormat.CHANNEL_IN_MONO
                2 -> AudioFormat.CHANNEL_IN_STEREO
                else -> throw IllegalArgumentException("channelCount should be 1 or 2 but was $channelCount")
            }

            val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, ENCODING)

            if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                throw IllegalStateException("Recording parameters are not supported by the hardware")
            }

            if (bufferSize == AudioRecord.ERROR) {
                throw IllegalStateException("Unable to query the hardware for input properties")
            }

            val audioRecord = AudioRecord(
                AUDIO_SOURCE, sampleRate,
                channelConfig, ENCODING,
                bufferSize * AUDIO_RECORD_BUFFER_MULTIPLIER
            )

            // The AudioRecord constructor can fail without throwing, so its state is checked here.
            if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release()
                throw IllegalStateException("Cannot create AudioRecord")
            }

            return audioRecord
        }
    }
}
