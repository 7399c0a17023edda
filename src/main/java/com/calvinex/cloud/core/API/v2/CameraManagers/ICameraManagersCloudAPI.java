/*
 * Exposes the camera-manager calls as default methods that forward to one shared
 * CameraManagersCloudAPI held in def; that class overrides both methods, so the delegation ends
 * there.
 */
package com.calvinex.cloud.core.API.v2.CameraManagers;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudRegToken;

import org.json.JSONObject;

public interface ICameraManagersCloudAPI {
    CameraManagersCloudAPI def = new CameraManagersCloudAPI();

    default CloudRegToken resetCameraManager(long camid) {
        return def.resetCameraManager(camid);
    }

    default Pair<Integer, JSONObject> updateCameraManager(long camid, JSONObject data){
        return def.updateCameraManager(camid,data);
    }
}
