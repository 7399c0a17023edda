// Stand-in for the Calvinex cloud core (absent): query building shared by the storage calls.
package com.calvinex.cloud.core.API.v2.Storage;

import android.util.Pair;
import java.util.ArrayList;
import java.util.List;

public final class StorageParams {
    private final ArrayList<Pair<String, String>> params = new ArrayList<>();

    public StorageParams add(String name, Object value) {
        if (value != null) params.add(new Pair<>(name, String.valueOf(value)));
        return this;
    }

    public StorageParams addAll(String name, List<?> values) {
        if (values != null) for (Object v : values) add(name, v);
        return this;
    }

    public StorageParams addPairs(List<Pair<String, String>> pairs) {
        if (pairs != null) params.addAll(pairs);
        return this;
    }

    public ArrayList<Pair<String, String>> build() {
        return params;
    }
}
