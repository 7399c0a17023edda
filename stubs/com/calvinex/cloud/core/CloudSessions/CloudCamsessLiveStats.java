// Stand-in for the Calvinex cloud core (absent): a JSON-backed cloud object.
package com.calvinex.cloud.core.CloudSessions;

import com.calvinex.cloud.core.CloudJson;
import org.json.JSONObject;

public class CloudCamsessLiveStats extends CloudJson {
    public CloudCamsessLiveStats() {
        super();
    }

    public CloudCamsessLiveStats(JSONObject json) {
        super(json);
    }
}
