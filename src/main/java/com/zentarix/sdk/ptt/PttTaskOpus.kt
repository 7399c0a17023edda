/*
 * Records microphone audio, encodes it to Opus and streams the frames as one chunked HTTP POST to
 * directUrl while recording goes on. doInBackground reads PCM into a fixed buffer, encodes each
 * full buffer and appends the frame to a concurrent queue. A sender thread started in onPreExecute
 * opens the session, polls that queue and writes each frame as a chunk. stopSender ends that
 * thread, flushes what is left, closes the chunked body and finishes the session. doInBackground,
 * onPostExecute and onCancelled all end in the same once-only close, which frees the encoder and
 * shows an error unless both recording and upload succeeded.
 */
package com.zentarix.sdk.ptt

import android.media.AudioRecord
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.ptt.utils.SimpleHttpClient
import org.libopus.LibOPUS
import org.libopus.OpusEncoder
import java.io.IOException
import java.net.URL
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

@Deprecated(message = "Use `VoiceMessageRecorder` instead.", level = DeprecationLevel.WARNING)
class PttTaskOpus(
    pttView: PttView,
    private val directUrl: URL,
    private val pttMode: PttMode,
    sampleRate: Int,
    chunkSize: Int,
    private val networkTimeout: Long,
    private val log: Logger
) : BasePttTask(pttView, sampleRate, chunkSize, log) {
    private var opusEncoder: OpusEncoder? = null
    private var httpClientSession: SimpleHttpClient.HttpClientSession? = null
    private var record: AudioRecord? = null
    private val ERR_CODE_SUCCESS = 0
    private val ERR_CODE_RECORD_UNKNOWN = 1
    private val ERR_CODE_RECORD_ERROR = 2
    private val ERR_CODE_ENCODING_FAILED = 3
    /**
     * onPreExecute sets both codes to ERR_CODE_RECORD_UNKNOWN, so any path that never reaches its
     * success assignment makes close report an error.
     */
    private var resultErrorCode = 0
    private var finishResultErrorCode = 0
    /**
     * Set by interrupt; when true, close skips error reporting and onCancelled skips the final
     * upload.
     */
    var isInterrupted = false
        private set
    private var isFinished = false
    /**
     * Makes stopSender's join, flush and session finish run at most once, though doInBackground
     * and onCancelled may both call it.
     */
    private var stopSent = false
    /**
     * Counts only bytes written by the sender loop; frames flushed in stopSender are not added.
     */
    private var totalBytesSent = 0

    // frames are getting sent over Network with supplementary Thread, cause it's pooling the Queue
    private var senderThread: Thread? = null
    private lateinit var frames: Queue<ByteArray?>

    /**
     * Volatile because stopSender writes it on one thread while the sender loop reads it on
     * another.
     */
    @Volatile
    private var quitFromSender = false

    // total size in bytes of audio we recorded
    private var totalSizeInBytes = 0

    override fun onPreExecute() {
        onPttStarted()
        // The queue must exist before the sender thread starts, since sendOpusFrames polls it at
        // once.
        frames = ConcurrentLinkedQueue()
        // close destroys and nulls the encoder, so each run creates a new one.
        if (opusEncoder == null) {
            opusEncoder = LibOPUS.encoderCreateVoip(sampleRate, 1)
        }
        senderThread = Thread({ sendOpusFrames() }, "OpusSenderThread")
        senderThread!!.start()
        resultErrorCode = ERR_CODE_RECORD_UNKNOWN
        finishResultErrorCode = ERR_CODE_RECORD_UNKNOWN
        totalSizeInBytes = 0
    }

    override fun doInBackground(vararg unused: Void?): Void? {
        // finish and onCancelled take the same lock, so they wait until recording and stopSender
        // here have left this block.
        synchronized(lock) {
            initThreadPriority()
            record = initAudioRecord()
            log.debug("record created")
            if (record != null) {
                var isFailed = false
                // Bytes accumulate here across reads until 2 * chunkSize are filled; chunkSize is
                // passed to the encoder as the frame length and sizes the Opus output buffer.
                var pcmData = ByteArray(2 * chunkSize)
                // Cap on loop passes in MESSAGE mode; the division comes first, so
                // necessaryBufferSize 480000 and chunkSize 960 give 500 * 100 = 50000 passes.
                val bytesReadAmount: Int = necessaryBufferSize / chunkSize * 100
                var cancelTrigger = false
                var pos = 0
                var i = 0
                var counter = 15
                while (!cancelTrigger) {
                    if (pttMode == PttMode.MESSAGE) {
                        updateCounter(counter)
                    }
                    // Asks only for the space left in the buffer; a short read just advances pos,
                    // and a negative value is an AudioRecord error code that ends recording.
                    val readResult = record!!.read(pcmData, pos, 2 * chunkSize - pos)
                    if (readResult < 0) {
                        log.error("error reading audio: $readResult")
                        break
                    }
                    pos += readResult
                    if (pos >= 2 * chunkSize) {
                        // encode to opus
                        val opusFrame = ByteArray(chunkSize)
                        val opusSize =
                            LibOPUS.encoderEncode(opusEncoder, pcmData, chunkSize, opusFrame)
                        if (opusSize > 0) {
                            // Only the opusSize bytes the encoder produced are queued.
                            frames.add(opusFrame.copyOfRange(0, opusSize))
                            log.debug("frames++: " + frames.size)
                        } else {
                            // encoding error
                            log.error("error encoding frame to opus: $opusSize")
                            // A zero or negative result ends the loop, and the failure path below
                            // skips stopSender.
                            isFailed = true
                            break
                        }
                        totalSizeInBytes += pos
                        log.debug("$pos / $totalSizeInBytes bytes of audio recorded")
                        // && binds tighter than ||, so the size cap applies only in MESSAGE mode;
                        // these exits are tested only after a full buffer, so an interrupt waits
                        // for it to fill.
                        if (isInterrupted || isCancelled || pttMode == PttMode.MESSAGE && totalSizeInBytes > necessaryBufferSize) {
                            break
                        }
                        pos = 0
                    }
                    i++
                    if (pttMode == PttMode.MESSAGE) {
                        // Whole seconds left: necessaryBufferSize 480000, totalSizeInBytes 96000
                        // and oneSecondBufferSize 32000 give 384000 / 32000 = 12.
                        counter = (necessaryBufferSize - totalSizeInBytes) / oneSecondBufferSize
                        updateCounter(counter)
                        if (i >= bytesReadAmount) {
                            cancelTrigger = true
                        }
                    }
                }
                // record is nulled after release so onCancelled does not release it a second time.
                if (record!!.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    record!!.stop()
                }
                record!!.release()
                record = null
                if (isFailed) {
                    log.debug("Error: Encoding Failed")
                    resultErrorCode = ERR_CODE_ENCODING_FAILED
                    finish()
                    return null
                }
                log.debug("Error: success")
                resultErrorCode = ERR_CODE_SUCCESS
                // This null check only picks the log message; stopSender checks the session again
                // after joining the sender thread, which may have connected meanwhile.
                if (httpClientSession != null) {
                    try {
                        log.debug("stopSender - doInBackground - stopSent=$stopSent")
                        stopSender()
                    } catch (e: Exception) {
                        log.error("Response FAILED")
                        log.error(e)
                    }
                } else {
                    log.warn("no connections established")
                    try {
                        stopSender()
                    } catch (e: Exception) {
                        log.error(e)
                    }
                }
            } else {
                log.debug("Error: record == null")
                resultErrorCode = ERR_CODE_RECORD_ERROR
            }

            // finish is idempotent, so the later onPostExecute call does nothing.
            finish()
        }
        return null
    }

    private fun finish() {
        synchronized(lock) {
            if (!isFinished) {
                isFinished = true
                log.debug("mPushToTalkTask finished record in onPostExecute")
                close()
                onPttFinished(isInterrupted, pttMode)
            }
        }
    }

    override fun onPostExecute(unused: Void?) {
        finish()
    }

    private fun sendOpusFrames() {
        log.debug("Send opus frames, redirect: $directUrl")
        // Runs on the sender thread; chunked transfer encoding lets frames go out before the total
        // length is known.
        val client = SimpleHttpClient(directUrl, log)
            .method("POST")
            .transferEncoding("chunked")

        try {
            httpClientSession = client.execute()
        } catch (e: IOException) {
            // With httpClientSession left null, queued frames are never sent and stopSender only
            // logs.
            log.warn("Unable execute connection")
            log.error(e)
            return
        }
        // All integer division: sampleRate 16000 and chunkSize 640 give 1000 / (16000 / 320) = 20
        // ms, slept only when the queue is empty.
        val sleepTime = (1000 / (sampleRate / (chunkSize / 2))).toLong()
        while (!quitFromSender) {
            if (!frames.isEmpty() && !quitFromSender) {
                val opusFrame = frames.poll()
                log.debug("frames-- " + frames.size)

                // A failed write is logged and that frame is dropped.
                try {
                    totalBytesSent += httpClientSession!!.writeChunk(opusFrame!!)
                } catch (e: IOException) {
                    log.error("unable write chunk")
                    log.error(e)
                }
                continue
            }
            try {
                Thread.sleep(sleepTime)
            } catch (ignore: InterruptedException) {
            }
        }
    }

    @Throws(IOException::class)
    private fun stopSender() {
        if (stopSent) {
            log.debug("stopSender - ignored")
            return
        }
        stopSent = true
        // Stopping and joining the sender first leaves the flush below as the only writer on the
        // session.
        quitFromSender = true
        try {
            senderThread?.join()
        } catch (e: InterruptedException) {
            log.error(e)
        }
        var result = ""
        log.debug("stopSender - starting...")
        if (httpClientSession != null) {
            // When cancelled, no rest frames or end chunk are written, yet the session is still
            // finished; finishResultErrorCode keeps its initial value, so close reports an error
            // unless interrupted.
            if (!isCancelled) {
                log.debug("frames rest: " + frames.size)

                // send rest frames
                try {
                    // Iterates without removing; a write error stops the flush and skips the end
                    // chunk.
                    for (frame in frames) {
                        httpClientSession!!.writeChunk(frame!!)
                    }
                    httpClientSession!!.writeChunkEnd()
                    finishResultErrorCode = 0
                    log.debug("ending chunk written")
                } catch (e: IOException) {
                    log.debug("Error: error writing chunks")
                    finishResultErrorCode = 2
                    log.error("error writing chunks $e")
                    e.printStackTrace()
                }
            } else {
                log.debug("frames sender canceled: " + frames.size)
            }
            try {
                // Runs even after a write error or cancellation; a failure leaves result empty and
                // is only logged.
                result = httpClientSession!!.finish()
            } catch (e: Exception) {
                log.warn("error finishing session: $e")
                e.printStackTrace()
            }

            // check result
            if (resultErrorCode == ERR_CODE_SUCCESS && totalSizeInBytes > 0) {
                log.debug("Response OK [" + result.length + "] " + result)
            } else {
                log.debug("Response ERR [" + result.length + "] " + result)
                log.debug("mPushToTalkTask error creating record: $totalBytesSent")
            }
            httpClientSession = null
        } else {
            log.warn("session is null")
        }
    }

    /**
     * Releases the recorder if still held, then, unless interrupted, runs stopSender on its own
     * thread so the wait on the network is bounded.
     */
    override fun onCancelled() {
        synchronized(lock) {
            log.debug("mPushToTalkTask finished record in onCancelled")
            if (record != null) {
                if (record!!.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    record!!.stop()
                }
                record!!.release()
                record = null
            }
            // On this path neither stopSender, close nor onPttFinished runs.
            if (isInterrupted) {
                log.debug("mPushToTalkTask cancelled record")
                return
            }
            val stopSenderThread = Thread({
                try {
                    stopSender()
                } catch (e: IOException) {
                    log.error("error in stopSender: $e")
                    log.error(e)
                }
            })
            stopSenderThread.start()
            try {
                // join returns after networkTimeout even if stopSender is still writing; closing
                // and reporting then go ahead while that thread continues.
                stopSenderThread.join(networkTimeout)
            } catch (e: InterruptedException) {
                log.error(e)
            }
            // Same once-only steps as finish, done inline.
            if (!isFinished) {
                isFinished = true
                close()
                log.debug("onPostExecute complete")
                onPttFinished(isInterrupted, pttMode)
            }
        }
        log.debug("onCancelled complete")
    }

    /**
     * Only sets the flag; the recording loop sees it after the current buffer fills.
     */
    fun interrupt() {
        isInterrupted = true
    }

    /**
     * Frees the encoder on every call, even when interrupted.
     */
    private fun close() {
        if (opusEncoder != null) {
            LibOPUS.encoderDestroy(opusEncoder!!)
            opusEncoder = null
        }
        if (isInterrupted) {
            return
        }
        // Both codes must be 0: a recording that ended with 0 but an upload that set
        // finishResultErrorCode to 2 still shows an error.
        if (resultErrorCode == ERR_CODE_SUCCESS && finishResultErrorCode == ERR_CODE_SUCCESS && totalSizeInBytes > 0) {
            log.debug("Push To Talk Task no error in creating record: $totalBytesSent")
        } else {
            log.debug(
                "mPushToTalkTask error creating record: " + totalSizeInBytes +
                        ", resultErrorCode=" + resultErrorCode + ", finishResultErrorCode=" + finishResultErrorCode
            )
            showError()
        }
    }
}
