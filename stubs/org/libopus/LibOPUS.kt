// Stand-in for the native Opus library binding (absent; no native code on the JVM): encoders can be
// made and closed, but encoding reports OPUS_UNIMPLEMENTED, so callers take their error path.
package org.libopus

class OpusEncoder internal constructor(val sampleRate: Int, val channels: Int)

object LibOPUS {
    const val OPUS_UNIMPLEMENTED = -5

    fun encoderCreateVoip(sampleRate: Int, channels: Int) = OpusEncoder(sampleRate, channels)

    fun encoderEncode(encoder: OpusEncoder?, pcm: ByteArray, frameSize: Int, out: ByteArray): Int = OPUS_UNIMPLEMENTED

    fun encoderDestroy(encoder: OpusEncoder) = Unit
}
