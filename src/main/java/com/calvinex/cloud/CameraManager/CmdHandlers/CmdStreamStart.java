/*
 * Handles "stream_start" by reading the message id, camera id and reason from the event. If the
 * camera id matches the listener's configured camera, it forwards the reason to onStreamStart and
 * then acknowledges with OK. Any other camera gets an ERROR reply and nothing is started. Missing
 * or mistyped fields throw JSONException, which is only logged, so no reply goes out.
 */
package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;
import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdStreamStart implements CmdHandler {
    public static final String TAG = "CmdStreamStart";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);
    @Override
    public String cmd() { return "stream_start"; }
    @Override
    public void handle(JSONObject event, CameraManagerClientListener lst) {
        Log.i("Handle " + cmd());
        try {
            int id = event.getInt("msgid");
            long cam_id = event.getLong("cam_id");
            String reason = event.getString("reason");

            if (cam_id != lst.getConfig().getCamID()){
                Log.e("Unknown camera !!!" + cam_id + " (expected " + lst.getConfig().getCamID() + ")");
                lst.sendCmdDone(id, cmd(), CameraManagerDoneStatus.ERROR);
                return;
            }


            // The stream callback runs before the OK reply, so the acknowledgement is sent only
            // after onStreamStart returns.
            lst.onStreamStart(reason);
            lst.sendCmdDone(id, cmd(), CameraManagerDoneStatus.OK);
        } catch (JSONException e) {
            Log.e("Invalid json" + e);
            e.printStackTrace();
        }
    }

}
