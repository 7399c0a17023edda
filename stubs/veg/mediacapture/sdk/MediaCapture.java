// Stand-in for the VXG media capture SDK (absent): holds the config and reports the capture states to
// the callback, but publishes no stream (there is no RTMP publisher here). The audio-share helpers
// fan microphone packets out to their listeners.
package veg.mediacapture.sdk;

import android.content.Context;
import android.util.AttributeSet;
import java.util.ArrayList;
import java.util.List;

public class MediaCapture {
    public enum CaptureNotifyCodes {
        CAP_OPENED(1), CAP_STARTED(2), CAP_STOPPED(3), CAP_CLOSED(4), CAP_ERROR(5);

        private final int value;

        CaptureNotifyCodes(int value) {
            this.value = value;
        }

        public int val() {
            return value;
        }

        public static CaptureNotifyCodes forValue(int value) {
            for (CaptureNotifyCodes code : values()) if (code.value == value) return code;
            return null;
        }
    }

    /** Where a capture stands (follows the codes reported to the callback). */
    public enum CaptureState { Opened, Started, Stopped, Closed, Error }

    private final Context context;
    private CaptureState state = CaptureState.Closed;
    private MediaCaptureConfig config = new MediaCaptureConfig();
    private MediaCaptureCallback callback;
    private boolean started;

    public MediaCapture(Context context, AttributeSet attrs, boolean withPreview) {
        this.context = context;
    }

    public MediaCaptureConfig getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    public int Open(MediaCaptureConfig config, MediaCaptureCallback callback) {
        if (config != null) this.config = config;
        this.callback = callback;
        notifyStatus(CaptureNotifyCodes.CAP_OPENED);
        return 0;
    }

    public void Start() {
        if (started) return;
        started = true;
        config.setStreaming(true);
        notifyStatus(CaptureNotifyCodes.CAP_STARTED);
    }

    public void Stop() {
        if (!started) return;
        started = false;
        config.setStreaming(false);
        notifyStatus(CaptureNotifyCodes.CAP_STOPPED);
    }

    public void Close() {
        Stop();
        notifyStatus(CaptureNotifyCodes.CAP_CLOSED);
        callback = null;
    }

    public CaptureState getState() {
        return state;
    }

    private void notifyStatus(CaptureNotifyCodes code) {
        state = CaptureState.values()[code.ordinal()];
        if (callback != null) callback.OnCaptureStatus(code.val());
    }

    // Audio share: one microphone session (MediaCaptureAudioShare) whose packets go to every listener.
    // The share mode is off unless the app turns it on; encoders then record on their own.
    private static boolean audioShareMode;
    private static int shareSource = -1;
    private static int shareSampleRate = 8000;
    private static int shareChannels = 1;
    private static int shareBufferSize = 1024;

    public static synchronized void setAudioShare(boolean enabled) {
        audioShareMode = enabled;
    }

    public static synchronized boolean isAudioShare() {
        return audioShareMode;
    }

    public static synchronized int getAudioShare_Source() {
        return shareSource;
    }

    public static synchronized int getAudioShare_SampleRate() {
        return shareSampleRate;
    }

    public static synchronized int getAudioShare_Channels() {
        return shareChannels;
    }

    public static synchronized int getAudioShare_BufferSize() {
        return shareBufferSize;
    }

    /** Joins the share session with its current parameters. */
    public static synchronized int startAudioShare(MediaCaptureCallback listener) {
        return MediaCaptureAudioShare.getInstance().addAudioShare(listener);
    }

    /** Sets the share session's recording parameters and joins it. */
    public static synchronized int startAudioShare(int source, int sampleRate, int channelConfig, int format, int bufferSize,
                                                   MediaCaptureCallback listener) {
        shareSource = source;
        shareSampleRate = sampleRate;
        shareChannels = channelConfig == android.media.AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        shareBufferSize = bufferSize;
        MediaCaptureAudioShare share = MediaCaptureAudioShare.getInstance();
        share.setConfig(source, sampleRate, channelConfig, format, bufferSize);
        return share.addAudioShare(listener);
    }

    public static synchronized int stopAudioShare(MediaCaptureCallback listener) {
        return MediaCaptureAudioShare.getInstance().removeAudioShare(listener);
    }
}
