// Stand-in for the Calvinex cloud core (absent): a JSON-backed cloud object.
package com.calvinex.cloud.core.CloudSessions;

import com.calvinex.cloud.core.CloudJson;
import org.json.JSONObject;

public class CloudCamsessChatMessage extends CloudJson {
    public CloudCamsessChatMessage() {
        super();
    }

    public CloudCamsessChatMessage(JSONObject json) {
        super(json);
    }
}
