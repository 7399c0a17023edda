// Stand-in for the Calvinex cloud core (absent): the protocol of a live stream url.
package com.calvinex.cloud.core.CloudCommon;

public enum CloudLiveUrlType {
    HLS, RTMP, RTMPS, RTSP, WEBRTC
}
