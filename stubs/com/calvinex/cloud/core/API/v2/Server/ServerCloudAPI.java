// Stand-in for the Calvinex cloud core (absent): the server clock.
package com.calvinex.cloud.core.API.v2.Server;

import android.util.Pair;
import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import java.io.IOException;
import org.json.JSONObject;

public class ServerCloudAPI implements IBaseCloudAPI {
    /** The server's UTC time as it reports it, or "" when it cannot be reached. */
    public String getServerTime() {
        try {
            Pair<Integer, String> r = executeGetRequestWithoutHeaderToken(CloudAPIEndPoints.SERVER_TIME(), null);
            return r.first == 200 ? new JSONObject(r.second).optString("utc", "") : "";
        } catch (IOException | org.json.JSONException e) {
            return "";
        }
    }
}
