// Stand-in for the Calvinex cloud core (absent): a JSON-backed cloud object.
package com.calvinex.cloud.core.CloudCameras;

import com.calvinex.cloud.core.CloudJson;
import org.json.JSONObject;

public class CloudCameraDetail extends CloudJson {
    public CloudCameraDetail() {
        super();
    }

    public CloudCameraDetail(JSONObject json) {
        super(json);
    }
}
