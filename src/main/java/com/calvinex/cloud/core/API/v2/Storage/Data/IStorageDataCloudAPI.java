/*
 * Exposes the storage data calls (record lists, single records, thumbnails, the first archived
 * record, archived events and event-type periods) as default methods. Each one forwards its
 * arguments unchanged to one shared StorageDataCloudAPI instance and returns that instance's
 * result as is. An implementing class gets the whole section just by declaring the interface, and
 * no state lives here besides that instance.
 */
package com.calvinex.cloud.core.API.v2.Storage.Data;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudStorageRecord;
import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Methods for 'Data' section of cloud API
 */
public interface IStorageDataCloudAPI {

    /**
     * Interface fields are implicitly public static final, so this one instance is created when
     * the interface is initialized and is shared by every implementing class.
     */
    StorageDataCloudAPI def = new StorageDataCloudAPI();

    //----> Storage Data section
    //----> Camera records API
    default CloudResponseWithMeta getCameraRecords(long cameraId, String start, String end, int offset, int limit, boolean withMeta)
    {
        // Shorter overload that reaches the same call as the full overload below, passing null for
        // both the archive type and grouping.
        return def.getCameraRecords(cameraId, start, end, offset, limit, withMeta, null, null);
    }

    default CloudResponseWithMeta getCameraRecords(long cameraId, String start, String end, int offset, int limit, boolean withMeta, String archive_type, Boolean grouped)
    {
        return def.getCameraRecords(cameraId, start, end, offset, limit, withMeta, archive_type, grouped);
    }

    /**
     * Returns the response code with the raw body string rather than parsed JSON, as
     * deleteCameraRecord also does.
     */
    default Pair<Integer, String> deleteCameraRecords(long cameraId, String start, String end)
    {
        return def.deleteCameraRecords(cameraId, start, end);
    }

    //----> Records list API
    default Pair<Integer, JSONObject> getCameraRecord(long recordId)
    {
        return def.getCameraRecord(recordId);
    }

    default Pair<Integer, String> deleteCameraRecord(long recordId)
    {
        return def.deleteCameraRecord(recordId);
    }

    default CloudResponseWithMeta getCameraThumbnails(long cameraId, String start, String end, int offset, int limit, boolean withMeta, String archiveType, final ArrayList<Pair<String, String>> tags)
    {
        return def.getCameraThumbnails(cameraId, start, end, offset, limit, withMeta, archiveType, tags);
    }

    //----> First archived record
    default Pair<Integer, CloudStorageRecord> storageRecordFirst(long cameraId) {
        return def.storageRecordFirst(cameraId);
    }


    //----> Archived events
    default CloudResponseWithMeta storageEvents(long cameraId, String start, String end, int offset, int limit, ArrayList<String> data_type, boolean withMeta, String archiveType, final ArrayList<Pair<String, String>> tags)
    {
        return def.storageEvents(cameraId, start, end, offset, limit, data_type, withMeta, archiveType, tags);
    }

    //----> Get Time periods which contain any archived json-timeline records
    default CloudResponseWithMeta storageEventTypes(ArrayList<Long> cameraIds, String start, String end, Boolean withSnapshotId, String timezone) {
        return def.storageEventTypes(cameraIds, start, end, withSnapshotId, timezone);
    }


}
