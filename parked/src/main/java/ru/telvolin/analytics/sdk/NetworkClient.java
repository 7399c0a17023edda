/*
 * Declares network operations: fetching config, posting an event, sending a request body and
 * uploading a file with progress callbacks.
 */
package ru.telvolin.analytics.sdk;

import android.net.Uri;

import java.io.IOException;

import org.json.JSONException;

public interface NetworkClient {
    Result2 fetchConfig(String str, String str2) throws IOException, JSONException;

    Object postEvent(String str, String str2, String str3, PostCallback postCallback);

    Result2 sendRequest(RequestBody2 requestBody2, String str);

    Object uploadFile(String str, Uri uri, DownloadCallback downloadCallback);
}
