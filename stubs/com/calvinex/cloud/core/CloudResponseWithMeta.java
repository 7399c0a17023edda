// Stand-in for the Calvinex cloud core (absent): a paged list answer ({"meta": {...}, "objects": [...]}).
package com.calvinex.cloud.core;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudResponseWithMeta extends CloudJson {
    public CloudResponseWithMeta() {
        super();
    }

    public CloudResponseWithMeta(JSONObject json) {
        super(json);
    }

    public JSONArray getObjects() {
        JSONArray objects = json.optJSONArray("objects");
        return objects != null ? objects : new JSONArray();
    }

    public int getOffset() {
        JSONObject meta = json.optJSONObject("meta");
        return meta != null ? meta.optInt("offset") : 0;
    }

    public int getLimit() {
        JSONObject meta = json.optJSONObject("meta");
        return meta != null ? meta.optInt("limit", getObjects().length()) : getObjects().length();
    }

    public int getTotalCount() {
        JSONObject meta = json.optJSONObject("meta");
        return meta != null ? meta.optInt("total_count", getObjects().length()) : getObjects().length();
    }
}
