// Stand-in for the Zentarix push-to-talk helpers (absent): the Opus encoder wrapper (over the
// org.libopus stand-in) and an OkHttp call awaited from a coroutine.
package com.zentarix.sdk.ptt.utils

import java.io.Closeable
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.libopus.LibOPUS
import org.libopus.OpusEncoder

/** Encodes 16-bit PCM frames to Opus packets; encode returns the packet size or a negative error. */
class OpusEncoderWrapper(sampleRate: Int, channels: Int) : Closeable {
    private val encoder: OpusEncoder = LibOPUS.encoderCreateVoip(sampleRate, channels)
    private val channels = channels

    fun encode(pcm: ByteArray, out: ByteArray): Int = LibOPUS.encoderEncode(encoder, pcm, pcm.size / (2 * channels), out)

    override fun close() = LibOPUS.encoderDestroy(encoder)
}

/** The response of the call, without blocking; cancelling the coroutine cancels the call. */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) = continuation.resume(response)
        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive) continuation.resumeWithException(e)
        }
    })
}
