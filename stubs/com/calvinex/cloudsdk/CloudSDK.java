// Stand-in for the Calvinex cloud SDK (absent): the app context and the cloud server the SDK calls.
package com.calvinex.cloudsdk;

import android.content.Context;
import java.lang.ref.WeakReference;

public final class CloudSDK {
    private static WeakReference<Context> context = new WeakReference<>(null);
    /** Base url of the cloud API (a setting points it at a local server in runs and tests). */
    private static String serverUrl = "http://localhost:8080/api/v2/";

    private CloudSDK() {
    }

    public static void setContext(Context ctx) {
        context = new WeakReference<>(ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
    }

    public static WeakReference<Context> getContext() {
        return context;
    }

    public static void setServerUrl(String url) {
        serverUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getServerUrl() {
        return serverUrl;
    }
}
