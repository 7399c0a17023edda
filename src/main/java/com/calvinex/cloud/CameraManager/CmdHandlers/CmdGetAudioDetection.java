/*
 * Handles the "get_audio_detection" command by checking its input only. It requires a "msgid",
 * compares "cam_id" with the camera ID in the listener's config, and writes log lines. It sends
 * nothing back to the listener.
 */
package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdGetAudioDetection implements CmdHandler
{
    public static final String TAG = "CmdGetAudioDetection";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    @Override
    public String cmd()
    {
        return "get_audio_detection";
    }

    @Override
    public void handle(JSONObject jsonObject, CameraManagerClientListener listener)
    {
        Log.i("Handle " + cmd());
        try
        {
            // Input JSON carries "msgid", "action" and "cam_id"
            jsonObject.getInt("msgid");

            long cam_id = jsonObject.getLong("cam_id");

            // A mismatched camera is only logged, and execution then continues the same way as for
            // a match.
            if (cam_id != listener.getConfig().getCamID())
            {
                Log.e("Unknown camera !!!" + cam_id + " (expected " + listener.getConfig().getCamID() + ")");
            }

            Log.e("Not implemented yet");
        }
        catch (JSONException e)
        {
            Log.e("Invalid json" + e);
            e.printStackTrace();
        }
    }
}
