/*
 * Implements memory-card requests as asynchronous jobs on the server. A POST creates a timeline or
 * synchronize request, and a GET on the same endpoint with the request id appended polls its
 * status; a synchronize job can also be cancelled by id. The POST methods check for a token first
 * and return the HTTP code with parsed JSON, falling back to code 0 and an empty object. The
 * status methods return null on any failure. Token access and the request helpers come from
 * IBaseCloudAPI.
 */
package com.calvinex.cloud.core.API.v2.Storage.MemoryCard;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface method is overridden here. Without an override, the interface default would call
 * def, which is an instance of this same class, and would recurse without end.
 * cancelMemoryCardSynchronize is not in the interface, so it is reachable only through this
 * package-private class.
 */
class StorageMemoryCardCloudAPI implements IBaseCloudAPI, IStorageMemoryCardCloudAPI
{
    public static final int LOG_LEVEL = 2;
    private static String TAG = "StorageMemoryCardCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public StorageMemoryCardCloudAPI()
    {
        Log.v("StorageMemoryCardCloudAPI default constructor: " + this);
    }

    //----> Memory Card Timeline

    // реализация для requestMemoryCardTimeline
    @Override
    public Pair<Integer, JSONObject> requestMemoryCardTimeline(final long cameraId, String start, String end) {

        // Defaults returned when the auth check fails or the request throws: code 0, which is not
        // an HTTP status, and an empty JSON object, never null.
        Integer response_code = 0;
        JSONObject response_json = new JSONObject();

        // The request goes ahead if the access token is non-empty or a share token is set, and
        // returns early with no network call only when both are missing. getToken() is
        // dereferenced, so it must not return null.
        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("requestMemoryCardTimeline, Unauthorized request");
            return new Pair<>(response_code, response_json);
        }

        JSONObject params = new JSONObject();

        // On Android, JSONObject.put with a null value removes the key, so a null start or end is
        // simply left out of the body.
        try {

            // здесь задаем набор полей
            params.put("start", start);
            params.put("end", end);

        } catch (JSONException e) {
            Log.e(e.getMessage());
            e.printStackTrace();
        }

        try {

            // The code is stored before parsing, so a body that is not JSON still returns the real
            // HTTP code together with an empty object.
            Pair<Integer, String> resp = executePostRequest2(CloudAPIEndPoints.MEMORY_CARD_TIMELINE(cameraId), params);
            Log.e("requestMemoryCardTimeline resp: " + resp.second);

            response_code = resp.first;

            // An empty body keeps the empty default, because the JSONObject constructor throws on
            // empty input.
            if(!resp.second.equals("")){
                response_json = new JSONObject(resp.second);
            }

        } catch (IOException e) {
            Log.e("requestMemoryCardTimeline error: " + e);
            e.printStackTrace();

        } catch (JSONException e) {
            Log.e("requestMemoryCardTimeline has invalid json");
            e.printStackTrace();
        }

        return new Pair<Integer, JSONObject>(response_code, response_json);
    }



    // ----> Memory Card Timeline Request status

    // реализация для getRequestedMemoryCardTimeline

    @Override
    public CloudResponseWithMeta getRequestedMemoryCardTimeline(final long cameraId, final long requestId)
    {
        try {
            // The request id is appended directly to the endpoint string with no separator added.
            // The HTTP code is ignored, so any body that parses, including an error body, becomes
            // a CloudResponseWithMeta. An empty body fails to parse and yields null.
            Pair<Integer, String> response = executeGetRequest2(CloudAPIEndPoints.MEMORY_CARD_TIMELINE(cameraId) + requestId, null);
            JSONObject json = new JSONObject(response.second);
            return new CloudResponseWithMeta(json);

        } catch (IOException e) {
            Log.e("getRequestedMemoryCardTimeline has errors: " + e.getMessage());
            e.printStackTrace();

        } catch (JSONException e) {
            Log.e("getRequestedMemoryCardTimeline has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }


    //----> Memory Card Synchronization

    // реализация для requestMemoryCardSynchronize
    @Override
    public Pair<Integer, JSONObject> requestMemoryCardSynchronize(final long cameraId, String start, String end, String existing_data, ArrayList<String> items) {

        Integer response_code = 0;
        JSONObject response_json = new JSONObject();

        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("requestMemoryCardSynchronize, Unauthorized request");
            return new Pair<>(response_code, response_json);
        }

        JSONObject params = new JSONObject();

        try {

            // здесь задаем набор полей
            params.put("start", start);
            params.put("end", end);
            // An empty string is treated the same as null: the field is omitted.
            if(existing_data != null && !existing_data.isEmpty()){
                params.put("existing_data", existing_data);
            }

            // items are not sent to the server
            if(items != null){
                items.size();
            }


        } catch (JSONException e) {
            Log.e(e.getMessage());
            e.printStackTrace();
        }

        try {

            // Follows the same flow as requestMemoryCardTimeline, but posts start, end and the
            // optional existing_data to the synchronize endpoint.
            Pair<Integer, String> resp = executePostRequest2(CloudAPIEndPoints.MEMORY_CARD_SYNCHRONIZE(cameraId), params);
            Log.e("requestMemoryCardSynchronize resp: " + resp.second);

            response_code = resp.first;

            if(!resp.second.equals("")){
                response_json = new JSONObject(resp.second);
            }

        } catch (IOException e) {
            Log.e("requestMemoryCardSynchronize error: " + e);
            e.printStackTrace();

        } catch (JSONException e) {
            Log.e("requestMemoryCardSynchronize has invalid json");
            e.printStackTrace();
        }

        return new Pair<Integer, JSONObject>(response_code, response_json);
    }



    // ----> Memory Card Synchronization Request status

    // реализация для getRequestedMemoryCardSynchronize

    @Override
    public CloudResponseWithMeta getRequestedMemoryCardSynchronize(final long cameraId, final long requestId)
    {
        try {
            // Polls like getRequestedMemoryCardTimeline, using the synchronize endpoint.
            Pair<Integer, String> response = executeGetRequest2(CloudAPIEndPoints.MEMORY_CARD_SYNCHRONIZE(cameraId) + requestId, null);
            JSONObject json = new JSONObject(response.second);
            return new CloudResponseWithMeta(json);

        } catch (IOException e) {
            Log.e("getRequestedMemoryCardSynchronize has errors: " + e.getMessage());
            e.printStackTrace();

        } catch (JSONException e) {
            Log.e("getRequestedMemoryCardSynchronize has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }


    //----> Memory Card Synchronization Request cancel

    public Pair<Integer, JSONObject> cancelMemoryCardSynchronize(final long cameraId, final long requestId)
    {

        // Uses the same fallback and token check as the other POST calls.
        Integer response_code = 0;
        JSONObject response_json = new JSONObject();

        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("cancelMemoryCardSynchronize, Unauthorized request");
            return new Pair<>(response_code, response_json);
        }

        try {

            // Sends no body. The path is the synchronize endpoint plus the id plus "/cancel/", so
            // request id 7 gives MEMORY_CARD_SYNCHRONIZE(cameraId) + "7/cancel/".
            Pair<Integer, String> resp = executePostRequest2(CloudAPIEndPoints.MEMORY_CARD_SYNCHRONIZE(cameraId) + requestId + "/cancel/", null);
            Log.e("cancelMemoryCardSynchronize resp: " + resp.second);

            response_code = resp.first;

            if(!resp.second.equals("")){
                response_json = new JSONObject(resp.second);
            }

        } catch (IOException e) {
            Log.e("cancelMemoryCardSynchronize error: " + e);
            e.printStackTrace();

        } catch (JSONException e) {
            Log.e("cancelMemoryCardSynchronize has invalid json");
            e.printStackTrace();
        }

        return new Pair<Integer, JSONObject>(response_code, response_json);

    }


}
