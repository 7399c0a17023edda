// Stand-in for the VXG media capture SDK (absent): encoded frames handed to the streamer/recorder.
package veg.mediacapture.sdk;

import android.media.MediaCodec;
import java.nio.ByteBuffer;

public interface InternalDataCallback {
    /** type 1 is audio. */
    int OnMediaCodecFrame(int type, int videoSizePlane, ByteBuffer buffer, MediaCodec.BufferInfo info);
}
