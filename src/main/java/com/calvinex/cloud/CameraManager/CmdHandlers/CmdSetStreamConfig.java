/*
 * Handles the "set_stream_config" command by checking that the event targets this client's camera,
 * building a StreamConfig from the same event and storing it in the listener's config. It then
 * replies with a done status keyed by the event's message id. A camera mismatch gets an ERROR
 * reply and leaves the stored config unchanged.
 */
package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;
import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloud.CameraManager.Objects.StreamConfig;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdSetStreamConfig implements CmdHandler {
    public static final String TAG = "CmdSetStreamConfig";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);
    @Override
    public String cmd() { return "set_stream_config"; }
    @Override
    public void handle(JSONObject event, CameraManagerClientListener lst) {
        Log.i("Handle " + cmd());
        try {
            int id = event.getInt("msgid");
            long cam_id = event.getLong("cam_id");
            // The check uses the camera id held in the listener's config; for example, an event
            // for camera 7 on a client configured for camera 5 is rejected here.
            if (cam_id != lst.getConfig().getCamID()){
                Log.e("Unknown camera !!!" + cam_id + " (expected " + lst.getConfig().getCamID() + ")");
                lst.sendCmdDone(id, cmd(), CameraManagerDoneStatus.ERROR);
                return;
            }
            StreamConfig sc = new StreamConfig(event);
            // The new config is stored before the OK reply is sent.
            lst.getConfig().setStreamConfig(sc);

            lst.sendCmdDone(id, cmd(), CameraManagerDoneStatus.OK);
        } catch (JSONException e) {
            Log.e("Invalid json" + e);
            e.printStackTrace();
        }
    }

}
