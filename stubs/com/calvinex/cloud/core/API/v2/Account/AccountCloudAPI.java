// Stand-in for the Calvinex cloud core (absent): the account calls over the base HTTP client.
package com.calvinex.cloud.core.API.v2.Account;

import android.util.Pair;
import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudCommon.CloudToken;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountCloudAPI implements IBaseCloudAPI {
    static Pair<Integer, JSONObject> json(Pair<Integer, String> r) {
        try {
            return Pair.create(r.first, r.second.isEmpty() ? new JSONObject() : new JSONObject(r.second));
        } catch (JSONException e) {
            return Pair.create(r.first, new JSONObject());
        }
    }

    /** Asks for a new token with the current one; false when the server refuses or cannot be reached. */
    public boolean refreshToken() {
        try {
            Pair<Integer, JSONObject> r = json(executePostRequest2(CloudAPIEndPoints.TOKEN_REFRESH(), new JSONObject()));
            if (r.first < 200 || r.first >= 300 || !r.second.has("token")) return false;
            setToken(new CloudToken(r.second.optString("token"), r.second.optString("expire")));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public Pair<Integer, JSONObject> getAccount() {
        try {
            return json(executeGetRequest2(CloudAPIEndPoints.ACCOUNT(), null));
        } catch (IOException e) {
            return Pair.create(-1, new JSONObject());
        }
    }

    public Pair<Integer, JSONObject> getAccountCapabilities() {
        try {
            return json(executeGetRequest2(CloudAPIEndPoints.ACCOUNT_CAPABILITIES(), null));
        } catch (IOException e) {
            return Pair.create(-1, new JSONObject());
        }
    }
}
