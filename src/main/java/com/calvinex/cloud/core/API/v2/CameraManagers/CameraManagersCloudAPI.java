/*
 * Implements the two camera-manager calls on top of the shared base request helpers. The reset
 * call yields a new CloudRegToken. The update call sends a JSON body and returns the first element
 * of the reply pair together with the parsed body. Both calls log and swallow IO and JSON errors,
 * returning null or a (0, null) pair instead of throwing. The class is package-private, and
 * ICameraManagersCloudAPI holds one instance and forwards its defaults to it.
 */
package com.calvinex.cloud.core.API.v2.CameraManagers;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudCommon.CloudRegToken;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class CameraManagersCloudAPI implements IBaseCloudAPI, ICameraManagersCloudAPI {
    public final static int LOG_LEVEL = 2;
    private static String TAG = "CameraManagersCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CameraManagersCloudAPI() {
        Log.v(TAG + " default constructor: " + this);
    }

    /**
     * The request goes ahead when either a regular token is present or a share token is set, and
     * gives up only when both are absent. The POST carries no body, and the reply text is parsed
     * into a CloudRegToken. The method returns null on failure.
     */
    @Override
    public CloudRegToken resetCameraManager(long camid) {
        if (getToken().isEmpty() && getShareToken() == null) {
            return null;
        }
        try {
            String strResp = executePostRequest(CloudAPIEndPoints.CMNGRS_RESET(camid), null);
            Log.e("resetCameraManager resp: " + strResp);
            JSONObject respJson = new JSONObject(strResp);
            return new CloudRegToken(respJson);
        } catch (IOException e) {
            Log.e("resetCameraManager error: " + e);
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            Log.e("resetCameraManager has invalid json");
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Pair<Integer, JSONObject> updateCameraManager(long camid, JSONObject data) {
        // Zero stands for no result. A reply that arrives but is not valid JSON also gives (0,
        // null), so its first element is not passed back. Only the regular token is checked here,
        // not the share token.
        Pair<Integer, JSONObject> noretval = new Pair<>(0, null);
        if (getToken().isEmpty()) {
            return noretval;
        }
        try {
            Pair<Integer, String> resp = executePutRequest2(CloudAPIEndPoints.CMNGRS(camid), data);
            Log.e("updateCameraManager resp: " + resp.second);
            return Pair.create(resp.first, new JSONObject(resp.second));
        } catch (IOException e) {
            Log.e("updateCameraManager error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("updateCameraManager has invalid json");
            e.printStackTrace();
        }
        return noretval;
    }
}
