// Stand-in for the VXG media capture SDK (absent): capture status and data callbacks.
package veg.mediacapture.sdk;

import java.nio.ByteBuffer;

public interface MediaCaptureCallback {
    int OnCaptureStatus(int status);

    int OnCaptureReceiveData(ByteBuffer buffer, int type, int size, long pts);
}
