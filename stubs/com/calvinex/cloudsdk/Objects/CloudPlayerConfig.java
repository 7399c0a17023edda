// Stand-in for the Calvinex player SDK (absent): the cloud player's options.
package com.calvinex.cloudsdk.Objects;

import com.calvinex.cloud.core.CloudCommon.CloudLiveUrlType;

public class CloudPlayerConfig implements Cloneable {
    /** 1 plays a plain url through the internal media player rather than a cloud camera. */
    public int media_player;

    private CloudLiveUrlType liveUrlType = CloudLiveUrlType.HLS;
    private String localRecordFormat = "mp4";
    private int workaroundRemoveBackwardDiscontinuityForGetData;
    private int connectionBufferingTime;
    private int connectionDetectionTime;
    private int internalPlayerMode;
    private int advancedSourceInitWithLowLatency;
    private int advancedSourceOptionTcpNoDelay;
    private int advancedSourceOptionHlsReloadPlaylistInterval;
    private int advancedSourceOptionProbeSize;
    private int advancedSourceOptionFormatProbeSize;
    private int advancedSourceOptionMaxProbePackets;
    private int advancedSourceOptionHlsLiveStartIndex;
    private int advancedSourceOptionRtmpBuffer;
    private String advancedSourceOptionRtmpLive = "";
    private boolean visibleControls = true;

    public CloudLiveUrlType getLiveUrlType() { return liveUrlType; }
    public void setLiveUrlType(CloudLiveUrlType type) { liveUrlType = type; }
    public String localRecordFormat() { return localRecordFormat; }
    public void localRecordFormat(String format) { localRecordFormat = format; }
    public void setWorkaroundRemoveBackwardDiscontinuityForGetData(int v) { workaroundRemoveBackwardDiscontinuityForGetData = v; }
    public int getWorkaroundRemoveBackwardDiscontinuityForGetData() { return workaroundRemoveBackwardDiscontinuityForGetData; }
    public void connectionBufferingTime(int ms) { connectionBufferingTime = ms; }
    public int connectionBufferingTime() { return connectionBufferingTime; }
    public void connectionDetectionTime(int ms) { connectionDetectionTime = ms; }
    public int connectionDetectionTime() { return connectionDetectionTime; }
    public int getInternalPlayerMode() { return internalPlayerMode; }
    public void setInternalPlayerMode(int mode) { internalPlayerMode = mode; }
    public int getAdvancedSourceInitWithLowLatency() { return advancedSourceInitWithLowLatency; }
    public void setAdvancedSourceInitWithLowLatency(int v) { advancedSourceInitWithLowLatency = v; }
    public int getAdvancedSourceOptionTcpNoDelay() { return advancedSourceOptionTcpNoDelay; }
    public void setAdvancedSourceOptionTcpNoDelay(int v) { advancedSourceOptionTcpNoDelay = v; }
    public int getAdvancedSourceOptionHlsReloadPlaylistInterval() { return advancedSourceOptionHlsReloadPlaylistInterval; }
    public void setAdvancedSourceOptionHlsReloadPlaylistInterval(int v) { advancedSourceOptionHlsReloadPlaylistInterval = v; }
    public int getAdvancedSourceOptionProbeSize() { return advancedSourceOptionProbeSize; }
    public void setAdvancedSourceOptionProbeSize(int v) { advancedSourceOptionProbeSize = v; }
    public int getAdvancedSourceOptionFormatProbeSize() { return advancedSourceOptionFormatProbeSize; }
    public void setAdvancedSourceOptionFormatProbeSize(int v) { advancedSourceOptionFormatProbeSize = v; }
    public int getAdvancedSourceOptionMaxProbePackets() { return advancedSourceOptionMaxProbePackets; }
    public void setAdvancedSourceOptionMaxProbePackets(int v) { advancedSourceOptionMaxProbePackets = v; }
    public int getAdvancedSourceOptionHlsLiveStartIndex() { return advancedSourceOptionHlsLiveStartIndex; }
    public void setAdvancedSourceOptionHlsLiveStartIndex(int v) { advancedSourceOptionHlsLiveStartIndex = v; }
    public int getAdvancedSourceOptionRtmpBuffer() { return advancedSourceOptionRtmpBuffer; }
    public void setAdvancedSourceOptionRtmpBuffer(int v) { advancedSourceOptionRtmpBuffer = v; }
    public String getAdvancedSourceOptionRtmpLive() { return advancedSourceOptionRtmpLive; }
    public void setAdvancedSourceOptionRtmpLive(String v) { advancedSourceOptionRtmpLive = v; }

    /** Whether the player view shows its own playback controls. */
    public boolean getVisibleControls() { return visibleControls; }
    public void setVisibleControls(boolean visible) { visibleControls = visible; }

    public CloudPlayerConfig copy() {
        try {
            return (CloudPlayerConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
