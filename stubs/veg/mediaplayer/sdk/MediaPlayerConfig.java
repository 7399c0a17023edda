// Stand-in for the VXG media player SDK (absent): the internal player's options.
package veg.mediaplayer.sdk;

public class MediaPlayerConfig {
    private int connectionDetectionTime = 1000;
    private int connectionBufferingTime = 1000;
    private int enableAudio = 1;
    private int aspectRatioMode = 1;
    private int decodingType = 1;
    private int videoKeyFrameOnly;
    private int advancedSourceOptionTcpNoDelay;
    private int advancedSourceInitWithLowLatency;
    private int advancedSourceInitWithFastStreamDetection;
    private int advancedSourceOptionAnalyzeDuration;
    private int advancedSourceOptionProbeSize;
    private int advancedSourceOptionFpsProbeSize;
    private int advancedSourceOptionFormatProbeSize;
    private int advancedSourceOptionMaxProbePackets;
    private int advancedSourceOptionRtmpBuffer;
    private String advancedSourceOptionRtmpLive = "";

    public int getConnectionDetectionTime() { return connectionDetectionTime; }
    public void setConnectionDetectionTime(int v) { connectionDetectionTime = v; }
    public int getConnectionBufferingTime() { return connectionBufferingTime; }
    public void setConnectionBufferingTime(int v) { connectionBufferingTime = v; }
    public int getEnableAudio() { return enableAudio; }
    public void setEnableAudio(int v) { enableAudio = v; }
    public int getAspectRatioMode() { return aspectRatioMode; }
    public void setAspectRatioMode(int v) { aspectRatioMode = v; }
    public int getDecodingType() { return decodingType; }
    public void setDecodingType(int v) { decodingType = v; }
    public int getVideoKeyFrameOnly() { return videoKeyFrameOnly; }
    public void setVideoKeyFrameOnly(int v) { videoKeyFrameOnly = v; }
    public int getAdvancedSourceOptionTcpNoDelay() { return advancedSourceOptionTcpNoDelay; }
    public void setAdvancedSourceOptionTcpNoDelay(int v) { advancedSourceOptionTcpNoDelay = v; }
    public int getAdvancedSourceInitWithLowLatency() { return advancedSourceInitWithLowLatency; }
    public void setAdvancedSourceInitWithLowLatency(int v) { advancedSourceInitWithLowLatency = v; }
    public int getAdvancedSourceInitWithFastStreamDetection() { return advancedSourceInitWithFastStreamDetection; }
    public void setAdvancedSourceInitWithFastStreamDetection(int v) { advancedSourceInitWithFastStreamDetection = v; }
    public int getAdvancedSourceOptionAnalyzeDuration() { return advancedSourceOptionAnalyzeDuration; }
    public void setAdvancedSourceOptionAnalyzeDuration(int v) { advancedSourceOptionAnalyzeDuration = v; }
    public int getAdvancedSourceOptionProbeSize() { return advancedSourceOptionProbeSize; }
    public void setAdvancedSourceOptionProbeSize(int v) { advancedSourceOptionProbeSize = v; }
    public int getAdvancedSourceOptionFpsProbeSize() { return advancedSourceOptionFpsProbeSize; }
    public void setAdvancedSourceOptionFpsProbeSize(int v) { advancedSourceOptionFpsProbeSize = v; }
    public int getAdvancedSourceOptionFormatProbeSize() { return advancedSourceOptionFormatProbeSize; }
    public void setAdvancedSourceOptionFormatProbeSize(int v) { advancedSourceOptionFormatProbeSize = v; }
    public int getAdvancedSourceOptionMaxProbePackets() { return advancedSourceOptionMaxProbePackets; }
    public void setAdvancedSourceOptionMaxProbePackets(int v) { advancedSourceOptionMaxProbePackets = v; }
    public int getAdvancedSourceOptionRtmpBuffer() { return advancedSourceOptionRtmpBuffer; }
    public void setAdvancedSourceOptionRtmpBuffer(int v) { advancedSourceOptionRtmpBuffer = v; }
    public String getAdvancedSourceOptionRtmpLive() { return advancedSourceOptionRtmpLive; }
    public void setAdvancedSourceOptionRtmpLive(String v) { advancedSourceOptionRtmpLive = v; }
}
