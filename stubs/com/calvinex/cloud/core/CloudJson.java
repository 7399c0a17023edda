// Stand-in for the Calvinex cloud core (absent): base of the JSON-backed cloud objects.
package com.calvinex.cloud.core;

import org.json.JSONObject;

public class CloudJson {
    protected final JSONObject json;

    public CloudJson() {
        this(new JSONObject());
    }

    public CloudJson(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public JSONObject toJSONObject() {
        return json;
    }

    public long getID() {
        return json.optLong("id");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
