package com.zentarix.sdk.ptt

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.AsyncTask
import android.os.Process
import com.zentarix.sdk.logger.abstraction.Logger

/** What a push-to-talk recording reports to the screen (on the main thread). */
interface PttView {
    fun onPttStarted()
    fun onPttFinished(interrupted: Boolean, mode: PttMode)
    fun onPttError()

    /** Seconds of the voice message left (message mode); called from the recording thread. */
    fun onPttCounter(secondsLeft: Int)
}

/**
 * A push-to-talk recording task: records in the background, and tells [pttView] when it starts,
 * ends and fails. [lock] orders the recording against cancellation.
 */
@Suppress("DEPRECATION")
abstract class BasePttTask(
    private val pttView: PttView,
    protected val sampleRate: Int,
    protected val chunkSize: Int,
    private val logger: Logger,
) : AsyncTask<Void, Void, Void>() {

    protected val lock = Any()

    /** Bytes of one second of 16-bit mono audio. */
    protected val oneSecondBufferSize: Int = sampleRate * 2

    /** Bytes of the longest voice message. */
    protected val necessaryBufferSize: Int = oneSecondBufferSize * MESSAGE_SECONDS

    protected fun initThreadPriority() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)
    }

    /** The started microphone recording, or null when the microphone can't be had. */
    @SuppressLint("MissingPermission")
    protected fun initAudioRecord(): AudioRecord? = try {
        val minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        AudioRecord(
            MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, maxOf(minSize, chunkSize * 4)
        ).let { record ->
            if (record.state == AudioRecord.STATE_INITIALIZED) record.also { it.startRecording() } else null.also { record.release() }
        }
    } catch (e: RuntimeException) {
        logger.error(e)
        null
    }

    protected fun updateCounter(secondsLeft: Int) {
        pttView.onPttCounter(secondsLeft)
    }

    protected fun onPttStarted() {
        logger.debug("ptt started")
        pttView.onPttStarted()
    }

    protected fun onPttFinished(interrupted: Boolean, mode: PttMode) {
        logger.debug("ptt finished, interrupted=$interrupted")
        pttView.onPttFinished(interrupted, mode)
    }

    protected fun showError() {
        pttView.onPttError()
    }

    private companion object {
        const val MESSAGE_SECONDS = 15
    }
}
