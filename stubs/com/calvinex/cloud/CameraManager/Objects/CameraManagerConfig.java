// Stand-in for the Calvinex camera-manager core (absent): the camera the manager speaks for.
package com.calvinex.cloud.CameraManager.Objects;

public class CameraManagerConfig {
    private long camId;
    private StreamConfig streamConfig;

    public long getCamID() {
        return camId;
    }

    public void setCamID(long camId) {
        this.camId = camId;
    }

    public StreamConfig getStreamConfig() {
        return streamConfig;
    }

    public void setStreamConfig(StreamConfig streamConfig) {
        this.streamConfig = streamConfig;
    }
}
