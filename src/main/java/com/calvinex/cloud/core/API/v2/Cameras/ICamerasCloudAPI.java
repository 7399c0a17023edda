/*
 * Exposes the camera cloud calls as default methods. Each forwards its arguments unchanged to the
 * shared def instance and returns that result untouched, so implementors get the behaviour of
 * CamerasCloudAPI without code of their own. CamerasCloudAPI implements this interface itself and
 * overrides every one of these methods. That is why each call ends at def instead of looping back
 * into these defaults.
 */
package com.calvinex.cloud.core.API.v2.Cameras;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCameras.CloudCameraDetail;
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrlType;
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrls;
import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ICamerasCloudAPI {
    /**
     * Implicitly public, static and final, so one CamerasCloudAPI is built when the interface is
     * initialized and serves every implementor.
     */
    CamerasCloudAPI def = new CamerasCloudAPI();

    default CloudCameraDetail cameraCreate(JSONObject description) {
        return def.cameraCreate(description);
    }

    default Pair<Integer, JSONObject> createCamera(JSONObject description) {
        return def.createCamera(description);
    }

    default CloudCameraDetail cameraCreateWithName(String name) {
        return def.cameraCreateWithName(name);
    }

    default int deleteCamera(long cam_id) {
        return def.deleteCamera(cam_id);
    }

    default CloudResponseWithMeta getCameraList(ArrayList<Pair<String,String>> params) {
        return def.getCameraList(params);
    }

    default Pair<Integer, ArrayList<CloudCameraDetail>> getCamerasListPage(ArrayList<Pair<String,String>> params) {
        return def.getCamerasListPage(params);
    }

    default int updateCamera(long cam_id, JSONObject description) {
        return def.updateCamera(cam_id, description);
    }

    default ArrayList<CloudCameraDetail> findCamerasByName(String camera_name, int offset, int limit) {
        return def.findCamerasByName(camera_name, offset, limit);
    }

    default CloudCameraDetail findCameraByUUID(String cam_uuid) {
        return def.findCameraByUUID(cam_uuid);
    }

    default CloudCameraDetail getCamera(long cam_id) {
        return def.getCamera(cam_id);
    }

    default Pair<Integer, JSONObject> getCameraPreviewUrl(long cam_id) {
        return def.getCameraPreviewUrl(cam_id);
    }

    /**
     * The two overloads are forwarded separately. The one-argument form reaches CamerasCloudAPI,
     * which then applies CloudLiveUrlType.Default.
     */
    default CloudLiveUrls getCameraLiveUrls(long cam_id) {
        return def.getCameraLiveUrls(cam_id);
    }

    default CloudLiveUrls getCameraLiveUrls(long cam_id, CloudLiveUrlType urlType) {
        return def.getCameraLiveUrls(cam_id, urlType);
    }

    default Pair<Integer, JSONObject> postCameraPreviewUpdate(long cam_id) {
        return def.postCameraPreviewUpdate(cam_id);
    }
}
