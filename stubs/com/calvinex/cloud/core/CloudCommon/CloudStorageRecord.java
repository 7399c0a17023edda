// Stand-in for the Calvinex cloud core (absent): a JSON-backed cloud object.
package com.calvinex.cloud.core.CloudCommon;

import com.calvinex.cloud.core.CloudJson;
import org.json.JSONObject;

public class CloudStorageRecord extends CloudJson {
    public CloudStorageRecord() {
        super();
    }

    public CloudStorageRecord(JSONObject json) {
        super(json);
    }

    /** Milliseconds. */
    public long getDuration() { return json.optLong("duration"); }
    public long getSize() { return json.optLong("size"); }
    /** The start time as the server writes it. */
    public String getStartAsString() { return json.optString("start", json.optString("time", "")); }
}
