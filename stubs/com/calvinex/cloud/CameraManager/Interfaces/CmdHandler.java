// Stand-in for the Calvinex camera-manager core (absent): a handler of one server command.
package com.calvinex.cloud.CameraManager.Interfaces;

import org.json.JSONObject;

public interface CmdHandler {
    /** The command name it handles, e.g. "stream_start". */
    String cmd();

    void handle(JSONObject event, CameraManagerClientListener listener);
}
