// Stand-in for the Calvinex cloud core (absent): the protocol of a live stream url.
package com.calvinex.cloud.core.CloudCommon;

public enum CloudLiveUrlType {
    HLS, RTMP, RTMPS, RTSP, WEBRTC;

    public static final CloudLiveUrlType Default = HLS;

    /** The value of the media_urls query parameter that asks for this protocol. */
    public static String requestForType(CloudLiveUrlType type) {
        return (type == null ? Default : type).name().toLowerCase(java.util.Locale.US);
    }
}
