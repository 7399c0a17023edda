/*
 * Declares the public entry points for tracking events, with string fields, a parameter map, or
 * both, and for tracking links as Uris.
 */
package ru.telvolin.analytics.sdk;

import android.net.Uri;

import java.util.HashMap;

public interface AnalyticsTracker {
    void trackEvent(String str, String str2, String str3);

    void trackEventWithMap(String str, String str2, HashMap<String, Object> hashMap);

    void trackEventWithParams(String str, String str2, String str3, HashMap<String, Object> hashMap);

    void trackLink(String str, Uri uri);

    void trackLinkWithParams(String str, Uri uri, HashMap<String, Object> hashMap);
}
