package com.calvinex.cloud.core.API.v2.Storage.Calendar;

import android.util.Pair;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

/**
 * Methods for 'Calendar' section of cloud API
 */
public interface IStorageCalendarCloudAPI {

    /**
     * Interface fields are static and final, so this single instance backs every implementer's
     * default method.
     */
    StorageCalendarCloudAPI def = new StorageCalendarCloudAPI();

    //----> Timeline

    /**
     * Get a list of days with json_timeline data
     * @param cameraIds array with cameras ids
     * @param start start date in format %Y-%m-%dT%T
     * @param end end date in format %Y-%m-%dT%T
     * @param offset offset
     * @param limit limit
     * @param types list of event types, supported types - 'all', 'manual', 'events' and 'motion'
     * @param withSnapshotId if set to false, snapshot_id parameter will be -1
     * @param grouped if set to true, events count in current day will be 1
     * @param withArchiveTypesMetadata if set to true, the JSON timelines result will contain the archive types metadata (object 'meta')
     * @param timezone timezone name
     * @return - <HTTP response code, json timeline>
     */
    default Pair<Integer, CloudResponseWithMeta> storageTimelineDays(ArrayList<Long> cameraIds, String start, String end, int offset, int limit, ArrayList<String> types, Boolean withSnapshotId, Boolean grouped, Boolean withArchiveTypesMetadata, String timezone)
    {
        // All arguments, including null Boolean flags and list contents, are passed through
        // unchanged to the shared instance.
        return def.storageTimelineDays(cameraIds, start, end, offset, limit, types, withSnapshotId, grouped, withArchiveTypesMetadata, timezone);
    }
}
