/*
 * Handles the "set_cam_audio_conf" command by reading the message id from the event and
 * acknowledging it to the listener with status OK, so the reply is matched to the request by that
 * id.
 */
package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;
import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdSetCamAudioConf implements CmdHandler {
    public static final String TAG = "CmdSetCamAudioConf";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);
    @Override
    public String cmd() { return "set_cam_audio_conf"; }
    @Override
    public void handle(JSONObject event, CameraManagerClientListener lst) {
        Log.i("Handle " + cmd());
        try {
            // If "msgid" is missing or not an integer, getInt throws, the catch only logs it, and
            // no done message is sent for this command.
            int id = event.getInt("msgid");
            // TODO: implement cmd
            Log.i("Handle " + cmd() + " TODO" );

            lst.sendCmdDone(id, cmd(), CameraManagerDoneStatus.OK);
        } catch (JSONException e) {
            Log.e("Invalid json" + e);
            e.printStackTrace();
        }
    }

}
