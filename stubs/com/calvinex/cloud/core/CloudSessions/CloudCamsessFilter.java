// Stand-in for the Calvinex cloud core (absent): query parameters of a camera-session list.
package com.calvinex.cloud.core.CloudSessions;

import android.util.Pair;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CloudCamsessFilter {
    private final Map<String, String> values = new LinkedHashMap<>();

    public CloudCamsessFilter set(String name, Object value) {
        if (value == null) values.remove(name);
        else values.put(name, String.valueOf(value));
        return this;
    }

    public void setWithDetails(boolean withDetails) { set("detail", withDetails ? "detail" : null); }
    public void setOffset(int offset) { set("offset", offset); }
    public void setLimit(int limit) { set("limit", limit); }

    /** The filter as query parameters. */
    public ArrayList<Pair<String, String>> _getValues() {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        for (Map.Entry<String, String> e : values.entrySet()) params.add(new Pair<>(e.getKey(), e.getValue()));
        return params;
    }
}
