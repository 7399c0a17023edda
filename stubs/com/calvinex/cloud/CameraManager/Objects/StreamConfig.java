// Stand-in for the Calvinex camera-manager core (absent): a stream configuration sent by the server.
package com.calvinex.cloud.CameraManager.Objects;

import org.json.JSONObject;

public class StreamConfig {
    private final JSONObject json;

    public StreamConfig(JSONObject event) {
        this.json = event;
    }

    /** The command as received (video/audio encoder settings). */
    public JSONObject toJSONObject() {
        return json;
    }
}
