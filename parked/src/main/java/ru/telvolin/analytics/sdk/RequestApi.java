/*
 * Declares the network calls: a JSON download handed to a parser, a fetch that reports through a
 * callback, a flow of responses, and two requests that finish through a continuation.
 */
package ru.telvolin.analytics.sdk;

import android.net.Uri;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.json.JSONException;

import ru.telvolin.analytics.sdk.proto.ListMessageRequest;

public interface RequestApi {
    Object downloadJson(String url, String key, JsonResponseParser parser) throws IOException, JSONException;

    Object fetchWithCallback(String url, Uri uri, DownloadCallback callback);

    Flow<ModeSource> observeResponses();

    /**
     * Continuation-style call: the Result is delivered through the continuation, so the returned
     * Object is not the result itself.
     */
    Object requestList(ListMessageRequest request, String url, Continuation<? super Result> continuation);

    Object sendRequest(String url, String header, String body, Continuation<? super ResponseData> continuation);
}
