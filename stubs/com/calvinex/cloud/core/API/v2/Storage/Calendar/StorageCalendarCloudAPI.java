// Stand-in for the Calvinex cloud core (absent): days with archive activity.
package com.calvinex.cloud.core.API.v2.Storage.Calendar;

import android.util.Pair;
import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.API.v2.Storage.StorageParams;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import java.io.IOException;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class StorageCalendarCloudAPI implements IBaseCloudAPI {
    public Pair<Integer, CloudResponseWithMeta> storageTimelineDays(ArrayList<Long> cameraIds, String start, String end, int offset,
                                                                    int limit, ArrayList<String> types, Boolean withSnapshotId,
                                                                    Boolean grouped, Boolean withArchiveTypesMetadata, String timezone) {
        try {
            Pair<Integer, String> r = executeGetRequest2(CloudAPIEndPoints.STORAGE_TIMELINE_DAYS(), new StorageParams()
                    .addAll("camid", cameraIds).add("start", start).add("end", end).add("offset", offset).add("limit", limit)
                    .addAll("type", types).add("with_snapshot_id", withSnapshotId).add("grouped", grouped)
                    .add("with_archive_types", withArchiveTypesMetadata).add("tz", timezone).build());
            return Pair.create(r.first, new CloudResponseWithMeta(r.second.isEmpty() ? new JSONObject() : new JSONObject(r.second)));
        } catch (IOException | JSONException e) {
            return Pair.create(-1, new CloudResponseWithMeta());
        }
    }
}
