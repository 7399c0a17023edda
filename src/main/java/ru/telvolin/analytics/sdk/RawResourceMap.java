/*
 * Builds a fresh HashMap on every call that maps four string keys to raw resource ids, letting
 * callers look up bundled files by name.
 */
package ru.telvolin.analytics.sdk;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RawResourceMap {
    public final HashMap getRawResourceMap() {
        return MapsKt.hashMapOf(TuplesKt.to("winCA", Integer.valueOf(R.raw.winca)), TuplesKt.to("mtsRoot", Integer.valueOf(R.raw.class2root)), TuplesKt.to("gosu", Integer.valueOf(R.raw.gosu)), TuplesKt.to("tls", Integer.valueOf(R.raw.tls_external)));
    }
}
