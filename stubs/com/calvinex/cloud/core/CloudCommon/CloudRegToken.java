// Stand-in for the Calvinex cloud core (absent): a JSON-backed cloud object.
package com.calvinex.cloud.core.CloudCommon;

import com.calvinex.cloud.core.CloudJson;
import org.json.JSONObject;

public class CloudRegToken extends CloudJson {
    public CloudRegToken() {
        super();
    }

    public CloudRegToken(JSONObject json) {
        super(json);
    }
}
