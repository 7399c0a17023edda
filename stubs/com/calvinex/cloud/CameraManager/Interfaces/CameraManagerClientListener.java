// Stand-in for the Calvinex camera-manager core (absent): what command handlers call back.
package com.calvinex.cloud.CameraManager.Interfaces;

import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;
import com.calvinex.cloud.CameraManager.Objects.CameraManagerConfig;

public interface CameraManagerClientListener {
    CameraManagerConfig getConfig();

    void sendCmdDone(int msgId, String cmd, CameraManagerDoneStatus status);

    void sendSegmentUpload(String url);

    void onStreamStart(String reason);

    void onStreamStop(String reason);

    void onBackwardStart(String url);
}
