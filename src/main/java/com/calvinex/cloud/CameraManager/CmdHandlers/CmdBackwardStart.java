/*
 * Handles the "backward_start" command. It reads "msgid" and "url" from the incoming JSON, passes
 * the url to the listener's onBackwardStart, and then reports OK for that msgid through
 * sendCmdDone.
 */
package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;
import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdBackwardStart implements CmdHandler
{
    public static final String TAG = "CmdBackwardStart";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    @Override
    public String cmd()
    {
        return "backward_start";
    }

    @Override
    public void handle(JSONObject jsonObject, CameraManagerClientListener listener)
    {
        try
        {
            Log.i("Input json " + jsonObject.toString());
            // getInt and getString throw JSONException when a key is absent, so neither listener
            // call runs and the error is only logged.
            int msgid = jsonObject.getInt("msgid");
            String url = jsonObject.getString("url");

            listener.onBackwardStart(url);

            // This runs after onBackwardStart returns, so the OK reply comes after the listener
            // has handled the url.
            listener.sendCmdDone(msgid, cmd(), CameraManagerDoneStatus.OK);
        }
        catch (JSONException e)
        {
            Log.e("Invalid json" + e);
            e.printStackTrace();
        }
    }
}
