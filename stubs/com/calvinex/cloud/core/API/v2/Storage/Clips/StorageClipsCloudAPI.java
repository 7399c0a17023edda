// Stand-in for the Calvinex cloud core (absent): clips cut from the archive.
package com.calvinex.cloud.core.API.v2.Storage.Clips;

import android.util.Pair;
import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.API.v2.Storage.StorageParams;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import java.io.IOException;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class StorageClipsCloudAPI implements IBaseCloudAPI {
    private static Pair<Integer, JSONObject> json(Pair<Integer, String> r) {
        try {
            return Pair.create(r.first, r.second.isEmpty() ? new JSONObject() : new JSONObject(r.second));
        } catch (JSONException e) {
            return Pair.create(r.first, new JSONObject());
        }
    }

    public CloudResponseWithMeta getStorageClips(long cameraId, int offset, int limit, String startDate, String endDate,
                                                 boolean descending, String archiveType, ArrayList<Pair<String, String>> typesList) {
        try {
            return new CloudResponseWithMeta(json(executeGetRequest2(CloudAPIEndPoints.STORAGE_CLIPS(), new StorageParams()
                    .add("camid", cameraId).add("offset", offset).add("limit", limit).add("start", startDate).add("end", endDate)
                    .add("order_by", descending ? "-start" : "start").add("archive_type", archiveType).addPairs(typesList).build())).second);
        } catch (IOException e) {
            return new CloudResponseWithMeta();
        }
    }

    public Pair<Integer, JSONObject> getStorageClipDescription(long cameraId, long clipId) {
        try {
            return json(executeGetRequest2(CloudAPIEndPoints.STORAGE_CLIP(clipId), new StorageParams().add("camid", cameraId).build()));
        } catch (IOException e) {
            return Pair.create(-1, new JSONObject());
        }
    }

    public Pair<Integer, JSONObject> makeStorageClip(String mode, long cameraId, String start, String end, String timezone, JSONObject params) {
        try {
            JSONObject body = params != null ? new JSONObject(params.toString()) : new JSONObject();
            body.put("mode", mode).put("camid", cameraId).put("start", start).put("end", end).put("tz", timezone);
            return json(executePostRequest2(CloudAPIEndPoints.STORAGE_CLIPS(), body));
        } catch (IOException | JSONException e) {
            return Pair.create(-1, new JSONObject());
        }
    }

    public Pair<Integer, JSONObject> updateStorageClip(long clipId, JSONObject params) {
        try {
            return json(executePutRequest2(CloudAPIEndPoints.STORAGE_CLIP(clipId), params));
        } catch (IOException e) {
            return Pair.create(-1, new JSONObject());
        }
    }

    public Pair<Integer, JSONObject> deleteStorageClip(long clipId, long params) {
        try {
            return json(executeDeleteRequest2(CloudAPIEndPoints.STORAGE_CLIP(clipId)));
        } catch (IOException e) {
            return Pair.create(-1, new JSONObject());
        }
    }
}
