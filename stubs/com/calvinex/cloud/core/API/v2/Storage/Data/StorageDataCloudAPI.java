// Stand-in for the Calvinex cloud core (absent): records, thumbnails and events of the archive.
package com.calvinex.cloud.core.API.v2.Storage.Data;

import android.util.Pair;
import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.API.v2.Storage.StorageParams;
import com.calvinex.cloud.core.CloudCommon.CloudStorageRecord;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import java.io.IOException;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class StorageDataCloudAPI implements IBaseCloudAPI {
    private static JSONObject json(String text) {
        try {
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private CloudResponseWithMeta list(String path, StorageParams params) {
        try {
            return new CloudResponseWithMeta(json(executeGetRequest2(path, params.build()).second));
        } catch (IOException e) {
            return new CloudResponseWithMeta();
        }
    }

    public CloudResponseWithMeta getCameraRecords(long cameraId, String start, String end, int offset, int limit, boolean withMeta) {
        return getCameraRecords(cameraId, start, end, offset, limit, withMeta, null, null);
    }

    public CloudResponseWithMeta getCameraRecords(long cameraId, String start, String end, int offset, int limit, boolean withMeta,
                                                  String archiveType, Boolean grouped) {
        return list(CloudAPIEndPoints.STORAGE_DATA(), new StorageParams().add("camid", cameraId).add("start", start).add("end", end)
                .add("offset", offset).add("limit", limit).add("with_meta", withMeta).add("archive_type", archiveType).add("grouped", grouped));
    }

    public Pair<Integer, String> deleteCameraRecords(long cameraId, String start, String end) {
        try {
            return executeDeleteRequest2(CloudAPIEndPoints.STORAGE_DATA(),
                    new StorageParams().add("camid", cameraId).add("start", start).add("end", end).build());
        } catch (IOException e) {
            return Pair.create(-1, "");
        }
    }

    public Pair<Integer, JSONObject> getCameraRecord(long recordId) {
        try {
            Pair<Integer, String> r = executeGetRequest2(CloudAPIEndPoints.STORAGE_DATA_RECORD(recordId), null);
            return Pair.create(r.first, json(r.second));
        } catch (IOException e) {
            return Pair.create(-1, new JSONObject());
        }
    }

    public Pair<Integer, String> deleteCameraRecord(long recordId) {
        try {
            return executeDeleteRequest2(CloudAPIEndPoints.STORAGE_DATA_RECORD(recordId));
        } catch (IOException e) {
            return Pair.create(-1, "");
        }
    }

    public CloudResponseWithMeta getCameraThumbnails(long cameraId, String start, String end, int offset, int limit, boolean withMeta,
                                                     String archiveType, ArrayList<Pair<String, String>> tags) {
        return list(CloudAPIEndPoints.STORAGE_THUMBNAILS(), new StorageParams().add("camid", cameraId).add("start", start).add("end", end)
                .add("offset", offset).add("limit", limit).add("with_meta", withMeta).add("archive_type", archiveType).addPairs(tags));
    }

    public Pair<Integer, CloudStorageRecord> storageRecordFirst(long cameraId) {
        try {
            Pair<Integer, String> r = executeGetRequest2(CloudAPIEndPoints.STORAGE_RECORDS_FIRST(), new StorageParams().add("camid", cameraId).build());
            return Pair.create(r.first, new CloudStorageRecord(json(r.second)));
        } catch (IOException e) {
            return Pair.create(-1, new CloudStorageRecord());
        }
    }

    public CloudResponseWithMeta storageEvents(long cameraId, String start, String end, int offset, int limit, ArrayList<String> dataType,
                                               boolean withMeta, String archiveType, ArrayList<Pair<String, String>> tags) {
        return list(CloudAPIEndPoints.STORAGE_EVENTS(), new StorageParams().add("camid", cameraId).add("start", start).add("end", end)
                .add("offset", offset).add("limit", limit).addAll("event", dataType).add("with_meta", withMeta)
                .add("archive_type", archiveType).addPairs(tags));
    }

    public CloudResponseWithMeta storageEventTypes(ArrayList<Long> cameraIds, String start, String end, Boolean withSnapshotId, String timezone) {
        return list(CloudAPIEndPoints.STORAGE_EVENT_TYPES(), new StorageParams().addAll("camid", cameraIds).add("start", start)
                .add("end", end).add("with_snapshot_id", withSnapshotId).add("tz", timezone));
    }
}
