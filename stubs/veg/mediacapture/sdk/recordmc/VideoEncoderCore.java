// Stand-in for the VXG media capture core's video encoder/muxer (absent): takes the audio track's
// format and frames for a recording; with no muxer here it counts what it is given and writes nothing.
package veg.mediacapture.sdk.recordmc;

import android.media.MediaCodec;
import android.media.MediaFormat;
import java.nio.ByteBuffer;

public class VideoEncoderCore {
    private MediaFormat audioFormat;
    private long audioFrames;

    public void putAudioFormat(MediaFormat format) {
        audioFormat = format;
    }

    public void putAudioFrame(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        audioFrames++;
    }

    public MediaFormat getAudioFormat() {
        return audioFormat;
    }

    public long getAudioFrameCount() {
        return audioFrames;
    }
}
