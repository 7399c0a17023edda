// Stand-in for the VXG media capture SDK (absent): the capture settings the app and the audio encoder use.
package veg.mediacapture.sdk;

import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MediaCaptureConfig {
    public enum CaptureModes {
        PP_MODE_VIDEO(1), PP_MODE_AUDIO(2), PP_MODE_ALL(3);

        private final int value;

        CaptureModes(int value) {
            this.value = value;
        }

        public int val() {
            return value;
        }
    }

    public enum StreamerTypes {
        STREAM_TYPE_RTSP_SERVER(0), STREAM_TYPE_RTMP_PUBLISH(1), STREAM_TYPE_RTSP_ANNOUNCE(2);

        private final int value;

        StreamerTypes(int value) {
            this.value = value;
        }

        public int val() {
            return value;
        }
    }

    private int captureMode = CaptureModes.PP_MODE_ALL.val();
    private int streamType = StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val();
    private final Map<Integer, String> urls = new HashMap<>();
    private boolean streaming;
    private boolean recording;
    private boolean audioMute;
    private int audioChannels = 1;
    private String audioFormat = "audio/mp4a-latm";
    private int audioSamplingRate = 44100;
    private int audioBitrate = 64;
    private int audioSource = 1;
    private float audioCaptureVolume = 1f;
    private float audioOutputCaptureVolume = 1f;
    private boolean audioOutputCapture;
    private int advancedAudioInputEnablePreprocessing;
    private final ArrayList<Pair<String, String>> advancedAudioInputPreprocessingFilters = new ArrayList<>();
    private int videoWidth = 640;

    public int getCaptureMode() { return captureMode; }
    public void setCaptureMode(int mode) { captureMode = mode; }
    public boolean isCaptureAudio() { return (captureMode & CaptureModes.PP_MODE_AUDIO.val()) != 0; }
    public boolean isCaptureVideo() { return (captureMode & CaptureModes.PP_MODE_VIDEO.val()) != 0; }
    public int getStreamType() { return streamType; }
    public void setStreamType(int type) { streamType = type; }
    public void setUrl(int type, String url) { urls.put(type, url); }
    public String getUrl(int type) { return urls.get(type); }
    public boolean isStreaming() { return streaming; }
    public boolean getStreaming() { return streaming; }
    public void setStreaming(boolean streaming) { this.streaming = streaming; }
    public boolean isRecording() { return recording; }
    public void setRecording(boolean recording) { this.recording = recording; }
    public boolean isAudioMute() { return audioMute; }
    public boolean getAudioMute() { return audioMute; }
    public void setAudioMute(boolean mute) { audioMute = mute; }
    public int getAudioChannels() { return audioChannels; }
    public void setAudioChannels(int channels) { audioChannels = channels; }
    public String getAudioFormat() { return audioFormat; }
    public void setAudioFormat(String format) { audioFormat = format; }
    public int getAudioSamplingRate() { return audioSamplingRate; }
    public void setAudioSamplingRate(int rate) { audioSamplingRate = rate; }
    /** kbit/s. */
    public int getAudioBitrate() { return audioBitrate; }
    public void setAudioBitrate(int bitrate) { audioBitrate = bitrate; }
    public int getAudioSource() { return audioSource; }
    public void setAudioSource(int source) { audioSource = source; }
    public float getAudioCaptureVolume() { return audioCaptureVolume; }
    public void setAudioCaptureVolume(float volume) { audioCaptureVolume = volume; }
    public float getAudioOutputCaptureVolume() { return audioOutputCaptureVolume; }
    public boolean getAudioOutputCapture() { return audioOutputCapture; }
    public void setAudioOutputCapture(boolean capture) { audioOutputCapture = capture; }
    public int getAdvancedAudioInputEnablePreprocessing() { return advancedAudioInputEnablePreprocessing; }
    public void setAdvancedAudioInputEnablePreprocessing(int enable) { advancedAudioInputEnablePreprocessing = enable; }
    public ArrayList<Pair<String, String>> getAdvancedAudioInputPreprocessingFilters() { return advancedAudioInputPreprocessingFilters; }
    public void setAdvancedAudioInputPreprocessingFilters(ArrayList<Pair<String, String>> filters) {
        advancedAudioInputPreprocessingFilters.clear();
        advancedAudioInputPreprocessingFilters.addAll(filters);
    }
    public int getVideoWidth() { return videoWidth; }
}
