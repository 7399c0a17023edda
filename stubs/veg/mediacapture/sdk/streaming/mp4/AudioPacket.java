// Stand-in for the VXG media capture SDK (absent): one queued audio packet.
package veg.mediacapture.sdk.streaming.mp4;

import java.nio.ByteBuffer;

public class AudioPacket {
    public ByteBuffer bb;
    public long pts;
}
