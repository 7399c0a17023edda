/*
 * Handles the "direct_upload_url" command. It reads "msgid", "status" and "url", passes the url to
 * the listener's sendSegmentUpload, and then confirms with sendCmdDone OK. The status value is
 * only logged.
 */
package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;
import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdGetDirectUploadUrl implements CmdHandler
{
    public static final String TAG = "CmdGetDirectUploadUrl";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    @Override
    public String cmd()
    {
        return "direct_upload_url";
    }

    @Override
    public void handle(JSONObject jsonObject, CameraManagerClientListener listener)
    {
        Log.i(" begin");

        try
        {
            // All three keys are read before any listener call, so a missing key skips both calls
            // and goes to the catch.
            int msgid = jsonObject.getInt("msgid");
            String status = jsonObject.getString("status");
            String url = jsonObject.getString("url");

            Log.i(" status=" + status + " url=" + url);

            listener.sendSegmentUpload(url);

            listener.sendCmdDone(msgid, cmd(), CameraManagerDoneStatus.OK);
        }
        catch (JSONException e)
        {
            Log.e("Invalid json" + e);
            e.printStackTrace();
            // On malformed input the listener still gets a sendSegmentUpload call, with null in
            // place of a url, and no done reply is sent.
            listener.sendSegmentUpload(null);
        }
    }
}
