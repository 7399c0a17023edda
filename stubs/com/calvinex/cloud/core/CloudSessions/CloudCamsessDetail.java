// Stand-in for the Calvinex cloud core (absent): a JSON-backed cloud object.
package com.calvinex.cloud.core.CloudSessions;

import com.calvinex.cloud.core.CloudJson;
import org.json.JSONObject;

public class CloudCamsessDetail extends CloudJson {
    public CloudCamsessDetail() {
        super();
    }

    public CloudCamsessDetail(JSONObject json) {
        super(json);
    }
}
