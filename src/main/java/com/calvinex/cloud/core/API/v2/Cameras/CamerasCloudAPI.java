/*
 * Implements the camera REST calls against the CloudAPIEndPoints URLs, using the token and request
 * helpers inherited from IBaseCloudAPI. Most methods first check for credentials, then send one
 * request and parse the body with org.json into a camera detail, live URLs, a paged list or a raw
 * JSON object. Each IOException or JSONException they catch becomes a log line and a fallback
 * value instead of a thrown error. The fallback differs by method (an empty detail, null, a
 * negative code, or a code paired with an empty JSON object), so callers must follow each method's
 * own return contract. The class overrides every default method of ICamerasCloudAPI, whose
 * defaults forward back to a shared instance of this class.
 */
package com.calvinex.cloud.core.API.v2.Cameras;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudCameras.CloudCameraDetail;
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrlType;
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrls;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CamerasCloudAPI implements IBaseCloudAPI, ICamerasCloudAPI {
    private static String TAG = "CamerasCloudAPI";
    public static final int LOG_LEVEL = 2;

    /**
     * Static, so one logger built from TAG and LOG_LEVEL serves every instance, including the
     * shared def held by ICamerasCloudAPI.
     */
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CamerasCloudAPI() {
        Log.v("CamerasCloudAPI default constructor: " + this);
    }

    // Public APIs for Cameras
    @Override
    @Deprecated
    public CloudCameraDetail cameraCreate(JSONObject description) {
        // Always returns a CloudCameraDetail, never null. With no token, or when the POST or the
        // parse fails, the caller gets the empty default-constructed detail, which does not reveal
        // which failure happened. The camera is created by POSTing description to the CAMERAS
        // endpoint with detail=detail appended as the query.
        CloudCameraDetail cam = new CloudCameraDetail();
        if (getToken().isEmpty()) {
            Log.e("cameraCreate, Unauthorized request");
        }else {
            try {
                String res = executePostRequest(CloudAPIEndPoints.CAMERAS()+"?detail=detail", description);
                Log.e("cameraCreate resp: " + res);
                JSONObject oRes = new JSONObject(res);
                cam = new CloudCameraDetail(oRes);
            } catch (IOException e) {
                Log.e("cameraCreate error: " + e);
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("cameraCreate has invalid json");
                e.printStackTrace();
            }
        }
        return cam;
    }

    @Override
    public Pair<Integer, JSONObject> createCamera(JSONObject description) {
        // Starts as (0, empty object), so a missing token or an IOException both come back as code
        // 0 with an empty object.
        Pair<Integer, JSONObject> res = Pair.create(0, new JSONObject());
        if (getToken().isEmpty()) {
            Log.e("createCamera, Unauthorized request");
        }else {
            try {
                Pair<Integer, String> response = executePostRequest2(CloudAPIEndPoints.CAMERAS()+"?detail=detail", description);
                Log.e("cameraCreate resp: " + response.second);
                // Set before parsing, so a body that fails to parse still returns the real
                // response code with an empty object. The empty-string check is needed because new
                // JSONObject("") throws a JSONException.
                res = Pair.create(response.first, new JSONObject());
                if(!response.second.equals("")) {
                    res = Pair.create(response.first, new JSONObject(response.second));
                }
            } catch (IOException e) {
                Log.e("cameraCreate error: " + e);
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("cameraCreate has invalid json");
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Builds {"name": name} and creates the camera through cameraCreate, so it shares that
     * method's empty-detail fallback. If put throws, cameraCreate is still called with whatever
     * params holds.
     */
    @Override
    public CloudCameraDetail cameraCreateWithName(String name) {
        JSONObject params = new JSONObject();
        try {
            params.put("name", name);
        } catch (JSONException e) {
            Log.e("cameraCreateByName has invalid json");
            e.printStackTrace();
        }
        return cameraCreate(params);
    }

    /**
     * Returns 0 on success. Otherwise it returns -2 with no token, -22 for cam_id 0 (no request is
     * sent), the response code itself when that code lies outside 200–299, or -13 on an
     * IOException.
     */
    @Override
    public int deleteCamera(long cam_id) {
        int res = 0;
        if (getToken().isEmpty()) {
            res = -2;
        }else if(cam_id == 0){
            res = -22;
        }else {
            String url = CloudAPIEndPoints.CAMERA(cam_id);
            try {
                Pair<Integer, String> response = executeDeleteRequest2(url);
                Log.i("deleteCamera response(code): " + response.first);
                Log.i("deleteCamera response: " + response.second);
                // Any code in [200, 300) leaves res at 0 whatever the body says. For example, 204
                // returns 0 while 404 returns 404.
                if (response.first < 200 || response.first >= 300) {
                    res = response.first;
                }
            } catch (IOException e) {
                Log.e("deleteCamera error: " + e);
                e.printStackTrace();
                res = -13;
            }
        }
        return res;
    }

    @Override
    public CloudResponseWithMeta getCameraList(ArrayList<Pair<String,String>> params) {
        // Makes no token check and ignores the response code. It returns null when either the
        // request or the parse fails, so callers must null-check, unlike most methods here, which
        // return empty objects.
        CloudResponseWithMeta meta = null;
        try {
            Pair<Integer, String> res = executeGetRequest2(CloudAPIEndPoints.CAMERAS(), params);
            JSONObject obj = new JSONObject(res.second);
            meta = new CloudResponseWithMeta(obj);
        } catch (IOException e) {
            Log.e("getCameraList has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCameraList has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return meta;
    }

    /**
     * Returns (totalCount, page). totalCount is the server's total from the response meta, while
     * the list holds only this page's objects. So with 57 cameras and params asking for 20, the
     * first call yields (57, 20 cameras). An IOException gives (0, empty list). A JSONException
     * while reading the objects keeps the count and any cameras parsed before it.
     */
    @Override
    public Pair<Integer, ArrayList<CloudCameraDetail>> getCamerasListPage(ArrayList<Pair<String,String>> params) {
        int totalCount = 0;
        ArrayList<CloudCameraDetail> cams = new ArrayList<>();
        try {
            Pair<Integer, String> res = executeGetRequest2(CloudAPIEndPoints.CAMERAS(), params);
            JSONObject obj = new JSONObject(res.second);
            CloudResponseWithMeta meta = new CloudResponseWithMeta(obj);
            totalCount = meta.getTotalCount();
            Log.e("getCamerasListPage, totalCount: " + totalCount);
            JSONArray sessions = meta.getObjects();
            for(int i=0; i<sessions.length(); i++) {
                cams.add(new CloudCameraDetail(sessions.getJSONObject(i)));
            }
        } catch (IOException e) {
            Log.e("getCamerasListPage has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCamerasListPage has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return new Pair<>(totalCount, cams);
    }

    /**
     * Returns -5401 without a token and -5052 on an IOException. It returns 0 as soon as the PUT
     * completes without an IOException; the response body is only logged, never checked.
     */
    @Override
    public int updateCamera(long cam_id, JSONObject description) {
        if (getToken().isEmpty()) {
            Log.e("updateCamera request is unathorized");
            return -5401;
        }
        try {
            String res = executePutRequest(CloudAPIEndPoints.CAMERA(cam_id), description);
            Log.e("updateCamera resp: " + res);
            return 0;
        } catch (IOException e) {
            Log.e("updateCamera error: " + e);
            e.printStackTrace();
            return -5052;
        }
    }

    /**
     * A null name returns an empty list before any token check or request. Otherwise it sends
     * name, offset and limit as query parameters and converts each returned object. It drops the
     * total count, and on failure returns whatever cameras were added before the error.
     */
    @Override
    public ArrayList<CloudCameraDetail> findCamerasByName(String camera_name, int offset, int limit) {
        ArrayList<CloudCameraDetail> cams = new ArrayList<>();
        if(camera_name == null) {
            return cams;
        }
        if (getToken().isEmpty()) {
            Log.e("getCamerasByName request is unathorized");
        } else {
            try {
                ArrayList<Pair<String,String>> params = new ArrayList<>();
                params.add(new Pair<>("name", camera_name));
                params.add(new Pair<>("offset", Integer.toString(offset)));
                params.add(new Pair<>("limit", Integer.toString(limit)));
                Pair<Integer, String> res = executeGetRequest2(CloudAPIEndPoints.CAMERAS(), params);
                JSONObject cameras = new JSONObject(res.second);
                CloudResponseWithMeta meta = new CloudResponseWithMeta(cameras);
                // The loop bound comes from the objects array length, not the meta total, so it
                // covers only the page the server returned.
                final int count = meta.getObjects().length();
                for(int i=0; i<count; i++) {
                    JSONObject jsonItem = meta.getObjects().getJSONObject(i);
                    CloudCameraDetail camItem = new CloudCameraDetail(jsonItem);
                    cams.add(camItem);
                }
            } catch (IOException e) {
                Log.e("getCamerasByName error: " + e);
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("getCamerasByName has invalid json");
                e.printStackTrace();
            }
        }
        return cams;
    }

    /**
     * Returns a filled detail only when the server reports exactly one match for the uuid. Zero or
     * several matches, a null uuid, a missing token, or any failure all yield the empty default
     * detail.
     */
    @Override
    public CloudCameraDetail findCameraByUUID(String cam_uuid) {
        CloudCameraDetail cam = new CloudCameraDetail();
        if (getToken().isEmpty()) {
            Log.e("getCameraByUUID request is unathorized");
        } else {
            if(cam_uuid != null) {
                try {
                    ArrayList<Pair<String,String>> params = new ArrayList<>();
                    params.add(new Pair<>("uuid", cam_uuid));
                    Pair<Integer, String> res = executeGetRequest2(CloudAPIEndPoints.CAMERAS(), params);
                    JSONObject cameras = new JSONObject(res.second);
                    CloudResponseWithMeta meta = new CloudResponseWithMeta(cameras);
                    // Uses the total count rather than the array length, so a total of 2 rejects
                    // the result even though object 0 exists.
                    final int count = meta.getTotalCount();
                    if(count == 1) {
                        JSONObject jsonItem = meta.getObjects().getJSONObject(0);
                        cam = new CloudCameraDetail(jsonItem);
                    }
                } catch (IOException e) {
                    Log.e("getCameraByUUID error: " + e);
                    e.printStackTrace();
                } catch (JSONException e) {
                    Log.e("getCameraByUUID has invalid json");
                    e.printStackTrace();
                }
            }
        }
        return cam;
    }

    /**
     * Proceeds with either a non-empty token or any non-null share token. It has two different
     * fallbacks: the empty detail when neither credential is present, but null when the request or
     * the parse fails, so callers must handle both.
     */
    @Override
    public CloudCameraDetail getCamera(long cam_id) {
        CloudCameraDetail cam = new CloudCameraDetail();
        if (getToken().isEmpty() && getShareToken()==null) {
            Log.e("getCamera request is unathorized");
        } else {
            try {
                Pair<Integer, String> res = executeGetRequest2(CloudAPIEndPoints.CAMERA(cam_id), null);
                JSONObject cameras = new JSONObject(res.second);
                cam = new CloudCameraDetail(cameras);
            } catch (IOException e) {
                Log.e("getCamera error: " + e);
                e.printStackTrace();
                cam = null;
            } catch (JSONException e) {
                Log.e("getCamera has invalid json");
                e.printStackTrace();
                cam = null;
            }
        }
        return cam;
    }

    /**
     * Uses the same (code, JSON) contract as createCamera. It returns (0, empty) without
     * credentials or on an IOException, and (code, empty) for an empty or unparsable body.
     * Otherwise it returns (code, parsed body).
     */
    @Override
    public Pair<Integer, JSONObject> getCameraPreviewUrl(long cam_id) {
        Pair<Integer, JSONObject> res = Pair.create(0, new JSONObject());
        if (getToken().isEmpty() && getShareToken()==null) {
            return res;
        } else {
            try {
                Pair<Integer, String> response = executeGetRequest2(CloudAPIEndPoints.CAMERA_PREVIEW(cam_id), null);
                Log.e("getCameraPreviewUrl resp: " + response.second);
                res = Pair.create(response.first, new JSONObject());
                if(!response.second.equals("")) {
                    res = Pair.create(response.first, new JSONObject(response.second));
                }
            } catch (IOException e) {
                Log.e("getCameraPreviewUrl error: " + e);
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("getCameraPreviewUrl has invalid json");
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * The one-argument form always asks for CloudLiveUrlType.Default.
     */
    @Override
    public CloudLiveUrls getCameraLiveUrls(long cam_id) {
        return getCameraLiveUrls(cam_id, CloudLiveUrlType.Default);
    }

    @Override
    public CloudLiveUrls getCameraLiveUrls(long cam_id, CloudLiveUrlType urlType) {
        // Built from the type alone, so a missing credential or a failed request or parse still
        // returns a CloudLiveUrls of the requested type rather than null.
        CloudLiveUrls liveUrls = new CloudLiveUrls(urlType);
        if (getToken().isEmpty() && getShareToken()==null) {
            Log.e("getCamera request is unathorized");
        } else {
            try {
                ArrayList<Pair<String,String>> params = new ArrayList<>();
                // The media_urls query value is derived from urlType, and the same urlType is
                // passed to the parsed result, so request and result always agree on the type.
                params.add(new Pair<>("media_urls", CloudLiveUrlType.requestForType(urlType)));
                Pair<Integer, String> res = executeGetRequest2(CloudAPIEndPoints.CAMERA_LIVE_URLS(cam_id), params);
                JSONObject oRes = new JSONObject(res.second);
                liveUrls = new CloudLiveUrls(urlType, oRes);
            } catch (IOException e) {
                Log.e("getCameraLiveUrls error: " + e);
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("getCameraLiveUrls has invalid json");
                e.printStackTrace();
            }
        }
        return liveUrls;
    }

    /**
     * POSTs a null body to the preview-update endpoint and follows getCameraPreviewUrl's (code,
     * JSON) contract. Like the read calls, it accepts a share token in place of the main token.
     */
    @Override
    public Pair<Integer, JSONObject> postCameraPreviewUpdate(long cam_id) {
        Pair<Integer, JSONObject> res = Pair.create(0, new JSONObject());
        if (getToken().isEmpty() && getShareToken()==null) {
            Log.e("postCameraPreviewUpdate, Unauthorized request");
            return res;
        }else {
            try {
                Pair<Integer, String> response = executePostRequest2(CloudAPIEndPoints.CAMERA_PREVIEW_UPDATE(cam_id), null);
                Log.e("postCameraPreviewUpdate resp: " + response.second);
                res = Pair.create(response.first, new JSONObject());
                if(!response.second.equals("")) {
                    res = Pair.create(response.first, new JSONObject(response.second));
                }
            } catch (IOException e) {
                Log.e("postCameraPreviewUpdate error: " + e);
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("postCameraPreviewUpdate has invalid json");
                e.printStackTrace();
            }
        }
        return res;
    }

}
