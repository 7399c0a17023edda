// Stand-in for the Calvinex cloud core (absent): the live urls of a camera for one protocol.
package com.calvinex.cloud.core.CloudCommon;

import com.calvinex.cloud.core.CloudJson;
import org.json.JSONObject;

public class CloudLiveUrls extends CloudJson {
    private final CloudLiveUrlType type;

    public CloudLiveUrls(CloudLiveUrlType type) {
        this(type, new JSONObject());
    }

    public CloudLiveUrls(CloudLiveUrlType type, JSONObject json) {
        super(json);
        this.type = type;
    }

    public CloudLiveUrlType getType() {
        return type;
    }

    /** The url of this protocol, or null. */
    public String getUrl() {
        return json.optString(CloudLiveUrlType.requestForType(type), null);
    }
}
