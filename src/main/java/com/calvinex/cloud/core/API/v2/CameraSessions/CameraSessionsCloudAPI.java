/*
 * Wraps the camera-session endpoints: active-session lookup, creation, update, deletion, paged
 * listing, chat, upload-URL requests, records and live stats. Most methods first check the token
 * held by the shared base instance. They then build a path from CloudAPIEndPoints plus query pairs
 * or a JSON body, call a base request helper, and turn the reply text into model objects. IO and
 * JSON errors are logged and mapped to null, an empty default object, or an empty or partial list
 * rather than thrown. Paged reads loop on the meta block's offset, limit and total count. The
 * _async variants run the blocking call on a background task through CloudHelpers.
 */
package com.calvinex.cloud.core.API.v2.CameraSessions;

import android.os.AsyncTask;
import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudCommon.CloudStorageRecord;
import com.calvinex.cloud.core.CloudHelpers;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessChatMessage;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessDetail;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessFilter;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessLightDetail;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessLiveStats;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing IBaseCloudAPI puts the request helpers and the token state of the shared base
 * instance directly in scope.
 */
class CameraSessionsCloudAPI implements IBaseCloudAPI, ICameraSessionsCloudAPI {
    public final static int LOG_LEVEL = 2;
    private static String TAG = "CameraSessionsCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CameraSessionsCloudAPI() {
        Log.v(TAG + " default constructor: " + this);
    }

    /**
     * Queries the session collection for one camera, passing detail, camid and active=true as
     * query pairs. The parsed reply is returned as-is, and its status element is ignored. The
     * method returns null on an empty token, an IO error or an unparsable body.
     */
    @Override
    public JSONObject hasActiveCamsess(long camid) {
        if (getToken().isEmpty()) {
            return null;
        }
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<String, String>("detail", "detail"));
        params.add(new Pair<String, String>("camid", "" + camid));
        params.add(new Pair<String, String>("active", "true"));
        try {
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS(), params);
            return new JSONObject(resp.second);
        } catch (IOException e) {
            Log.e("hasActiveCamsess error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("hasActiveCamsess has invalid json");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null. The default-constructed detail comes back when the token is empty or the
     * request or the parse fails.
     */
    @Override
    public CloudCamsessDetail getCamsess(long camsessid) {
        CloudCamsessDetail item = new CloudCamsessDetail();
        if (getToken().isEmpty()) {
            return item;
        }
        try {
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS(camsessid), null);
            Log.i("getCamsess resp (str): " + resp.second);
            JSONObject json = new JSONObject(resp.second);
            item = new CloudCamsessDetail(json);
        } catch (IOException e) {
            Log.i("getCamsess error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.i("getCamsess has invalid json");
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Posts data to the session collection with detail=detail appended straight onto the path, and
     * parses the reply as a full CloudCamsessDetail. Like getCamsess, it returns the empty default
     * object on any handled failure.
     */
    @Override
    public CloudCamsessDetail createCamsess(JSONObject data) {
        CloudCamsessDetail item = new CloudCamsessDetail();
        if (getToken().isEmpty()) {
            return item;
        }
        try {
            // toString(1) pretty-prints with a one-space indent for the log only. A JSONException
            // from it lands in the catch below before any request is sent.
            Log.e("createCamsess resp: " + data.toString(1));
            // The deprecated String-returning post exposes no status code, so any reply body,
            // including an error reply, is parsed as a session.
            String strResp = executePostRequest(CloudAPIEndPoints.CAMSESS() + "?detail=detail", data);
            Log.e("createCamsess resp: " + strResp);
            JSONObject camsessjson = new JSONObject(strResp);
            item = new CloudCamsessDetail(camsessjson);
        } catch (IOException e) {
            Log.e("createCamsess error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("createCamsess has invalid json");
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Fetches a single page chosen by the filter's own query values and returns (total from meta,
     * items on this page), with no token check. An IO failure gives (0, empty list). If parsing
     * fails after the meta is read, the total and the items parsed so far are kept. For example,
     * with total 250 and a third element that is not an object, the result is (250, 2 items).
     */
    @Override
    public Pair<Integer, ArrayList<CloudCamsessDetail>> getCamsessListPage(CloudCamsessFilter filter) {
        ArrayList<CloudCamsessDetail> camsessList = new ArrayList<>();
        Integer total_count = 0;

        try {
            // filter._getValues() supplies every query pair, so offset and limit are whatever the
            // caller set on the filter.
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS(), filter._getValues());
            JSONObject camsessList_json = new JSONObject(resp.second);
            CloudResponseWithMeta resp_meta = new CloudResponseWithMeta(camsessList_json);
            total_count = resp_meta.getTotalCount();
            JSONArray jsonItems = resp_meta.getObjects();
            for (int n = 0; n < jsonItems.length(); n++) {
                JSONObject item = jsonItems.getJSONObject(n);
                camsessList.add(new CloudCamsessDetail(item));
            }
        } catch (IOException e) {
            Log.e("getCamsessListPage has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCamsessListPage has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return new Pair<>(total_count, camsessList);
    }

    /**
     * Raw page request used by the paging loop in getCamsessLightList. It returns the meta
     * wrapper, or null on IO or JSON failure, and does no token check.
     */
    public CloudResponseWithMeta _getCamsessList(CloudCamsessFilter filter) {
        try {
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS(), filter._getValues());
            JSONObject camsessList_json = new JSONObject(resp.second);
            return new CloudResponseWithMeta(camsessList_json);
        } catch (IOException e) {
            Log.e("_getCamsessRecords has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("_getCamsessRecords has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ArrayList<CloudCamsessLightDetail> getCamsessLightList(CloudCamsessFilter filter) {
        // Mutates the caller's filter. Details are switched off before the first request, and the
        // loop below also rewrites offset and limit. The same filter object ends up pointing at
        // the last page requested.
        filter.setWithDetails(false);
        ArrayList<CloudCamsessLightDetail> camsessList = new ArrayList<>();
        if (getToken().isEmpty()) {
            Log.e("getCamsessLightList request is unathorized");
            return camsessList;
        }
        try {
            CloudResponseWithMeta resp_meta = _getCamsessList(filter);
            // A failed first page returns the empty list before paging starts.
            if (resp_meta == null) {
                Log.e("getCamsessLightList return null meta");
                return camsessList;
            }
            JSONArray jsonItems = resp_meta.getObjects();
            for (int n = 0; n < jsonItems.length(); n++) {
                JSONObject item = jsonItems.getJSONObject(n);
                camsessList.add(new CloudCamsessLightDetail(item));
            }
            Log.e("getCamsessList getTotalCount: " + resp_meta.getTotalCount() + " loaded: " + camsessList.size() + " json size: " + jsonItems.toString().length());
            // Pages until the loaded count reaches the reported total. The next offset comes from
            // the response meta, not the filter. With total 250 and limit 100, pages at offsets
            // 100 and 200 load 100+100+50. The loop ends on reaching the total, on an empty page
            // or on an exception.
            while (camsessList.size() < resp_meta.getTotalCount()) {
                filter.setOffset(resp_meta.getOffset() + resp_meta.getLimit());
                // Copies the server-reported limit into the filter, so each later request asks for
                // the same page size the server used.
                filter.setLimit(resp_meta.getLimit());
                resp_meta = _getCamsessList(filter);
                // If _getCamsessList returns null here, this line throws NullPointerException,
                // which the general catch below handles by returning the items loaded so far.
                jsonItems = resp_meta.getObjects();
                if (jsonItems.length() == 0) {
                    break;
                }
                for (int n = 0; n < jsonItems.length(); n++) {
                    JSONObject item = jsonItems.getJSONObject(n);
                    camsessList.add(new CloudCamsessLightDetail(item));
                }
                Log.e("getCamsessList getTotalCount: " + resp_meta.getTotalCount() + " loaded: " + camsessList.size());
            }
        } catch (JSONException e) {
            Log.e("getCamsessList has invalid json");
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("getCamsessList error: " + e);
            e.printStackTrace();
        }
        return camsessList;
    }


    /**
     * Fire-and-forget. It runs updateCamsess on a background AsyncTask through CloudHelpers and
     * returns at once, and no result or error reaches the caller. A zero id is dropped before any
     * task is created.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateCamsess_async(long camsessid, final JSONObject data) {
        if (camsessid == 0) {
            return;
        }

        // The anonymous task captures camsessid and data; data is declared final and camsessid is
        // effectively final, as the capture requires.
        CloudHelpers.executeAsyncTask(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                updateCamsess(camsessid, data);
                return null;
            }
        }, new Void[0]);
    }

    /**
     * Blocking PUT of data to one session; the reply is only logged. Only an empty token or an id
     * of exactly 0 stops it, so negative ids are sent.
     */
    @Override
    public void updateCamsess(long camsessid, JSONObject data) {
        if (getToken().isEmpty() || camsessid == 0) {
            return;
        }
        try {
            // As in createCamsess, a JSONException from toString(1) is caught below before the PUT
            // is made.
            Log.i("updateCamsess request: " + data.toString(1));
            String strResp = executePutRequest(CloudAPIEndPoints.CAMSESS(camsessid), data);
            Log.i("updateCamsess response: " + strResp);
        } catch (JSONException e) {
            Log.e("updateCamsess invalid json: " + e);
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("updateCamsess error: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Same fire-and-forget pattern as updateCamsess_async, running deleteCamsess in the
     * background.
     */
    @Override
    public void deleteCamsess_async(long camsessid) {
        if (camsessid == 0) {
            return;
        }

        CloudHelpers.executeAsyncTask(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                deleteCamsess(camsessid);
                return null;
            }
        }, new Void[0]);
    }

    /**
     * Sends DELETE through the one-argument overload, that is, with a null parameter list. The
     * reply body is only logged and its status is not checked.
     */
    @Override
    public void deleteCamsess(long camsessid) {
        if (getToken().isEmpty() || camsessid == 0) {
            return;
        }
        try {
            Pair<Integer, String> resp = executeDeleteRequest2(CloudAPIEndPoints.CAMSESS(camsessid));
            Log.i("updateCamsess response: " + resp.second);
        } catch (IOException e) {
            Log.e("updateCamsess error: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Posts a JSON object with a single message field to the session chat endpoint. The reply is
     * discarded, so the caller learns nothing of the outcome. Ids of zero or below are rejected
     * after the token check.
     */
    @Override
    public void camsessSendChatMessage(int camsessid, String message) {
        if (getToken().isEmpty()) {
            Log.e("camsessSendChatMessage request is unathorized");
            return;
        }
        if (camsessid <= 0) {
            Log.e("Invalid camsessid");
            return;
        }
        try {
            JSONObject chat_message = new JSONObject();
            chat_message.put("message", message);
            executePostRequest(CloudAPIEndPoints.CAMSESS_CHAT_SEND_MESSAGE(camsessid), chat_message);
        } catch (IOException e) {
            Log.e("camsessSendChatMessage error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("camsessSendChatMessage has invalid json");
            e.printStackTrace();
        }
    }

    /**
     * Announces one record (duration, size and start time from rec) as a one-element JSON array,
     * and returns the first entry of the reply's urls array as the upload target. It returns null
     * on an empty token, a non-positive id, a missing or empty urls array, or a failed request or
     * parse. A reply whose urls holds two entries yields only the first.
     */
    @Override
    public String createCamsessRecordsUpload(long camsessid, CloudStorageRecord rec) {
        if (getToken().isEmpty()) {
            Log.e("createCamsessRecordsUpload request is unathorized");
            return null;
        }
        if (camsessid <= 0) {
            Log.e("Invalid camsessid");
            return null;
        }
        try {
            JSONArray arr = new JSONArray();
            JSONObject mainjson = new JSONObject();
            mainjson.put("duration", rec.getDuration());
            mainjson.put("size", rec.getSize());
            mainjson.put("time", rec.getStartAsString());
            arr.put(mainjson);

            // The String-returning array post gives no status code, so an error reply without urls
            // comes back as null.
            String strResp = executePostRequestArray(CloudAPIEndPoints.CAMESESS_RECORDS_UPLOAD(camsessid), arr);
            Log.e("createCamsessRecordsUpload resp: " + strResp);
            JSONObject respjson = new JSONObject(strResp);
            String upload_url = null;
            if (respjson.has("urls")) {
                JSONArray urls = respjson.getJSONArray("urls");
                if (urls.length() > 0) {
                    upload_url = urls.getString(0);
                }
            }
            return upload_url;
        } catch (IOException e) {
            Log.e("createCamsessRecordsUpload error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("createCamsessRecordsUpload has invalid json");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same flow for a preview. The body is a single object with width, height, size and time, and
     * the answer is read from a single url field; null when that field is absent, null-valued, or
     * the request or parse fails.
     */
    @Override
    public String createCamsessPreviewUpload(long camsessid, String time, long size, long width, long height) {
        if (getToken().isEmpty()) {
            Log.e("createCamsessPreviewUpload request is unathorized");
            return null;
        }
        if (camsessid <= 0) {
            Log.e("createCamsessPreviewUpload, Invalid camsessid");
            return null;
        }
        try {
            JSONObject mainjson = new JSONObject();
            mainjson.put("width", width);
            mainjson.put("height", height);
            mainjson.put("size", size);
            mainjson.put("time", time);

            String strResp = executePostRequest(CloudAPIEndPoints.CAMESESS_PREVIEW_UPLOAD(camsessid), mainjson);
            Log.e("createCamsessPreviewUpload resp: " + strResp);
            JSONObject respjson = new JSONObject(strResp);
            String upload_url = null;
            // Both checks are needed: has() is true for a JSON null value, and getString on it
            // would give the text null instead of signalling a missing URL.
            if (respjson.has("url")) {
                if (!respjson.isNull("url")) {
                    upload_url = respjson.getString("url");
                }
            }
            return upload_url;
        } catch (IOException e) {
            Log.e("createCamsessPreviewUpload error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("createCamsessPreviewUpload has invalid json");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches one page of session records with explicit offset and limit query values. It returns
     * null on IO or JSON failure and does no token check.
     */
    private CloudResponseWithMeta _getCamsessRecords(long camsessid, int offset, int limit) {
        try {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("offset", Integer.toString(offset)));
            params.add(new Pair<>("limit", Integer.toString(limit)));

            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS_RECORDS(camsessid), params);
            JSONObject camsessList_json = new JSONObject(resp.second);

            return new CloudResponseWithMeta(camsessList_json);
        } catch (IOException e) {
            Log.e("_getCamsessRecords has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("_getCamsessRecords has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads every record of a session page by page until the loaded count reaches the meta total.
     * With total 230 and limit 100, it requests offsets 0, 100 and 200 and loads 100+100+30. A
     * JSON error returns whatever was loaded before it.
     */
    @Override
    public ArrayList<CloudStorageRecord> getCamsessRecords(long camsessid) {
        ArrayList<CloudStorageRecord> video_recors = new ArrayList<>();
        if (getToken().isEmpty()) {
            return video_recors;
        }
        try {
            // The first page is fixed at offset 0 and size 100; later pages use the offset plus
            // limit that the server reports in meta.
            CloudResponseWithMeta resp_meta = _getCamsessRecords(camsessid, 0, 100);
            if (resp_meta == null) {
                return video_recors;
            }
            JSONArray jsonItems = resp_meta.getObjects();
            for (int n = 0; n < jsonItems.length(); n++) {
                JSONObject item = jsonItems.getJSONObject(n);
                video_recors.add(new CloudStorageRecord(item));
            }

            // If the server reports a total larger than it ever delivers, the empty-page check
            // below is what ends the loop.
            while (video_recors.size() < resp_meta.getTotalCount()) {
                resp_meta = _getCamsessRecords(camsessid, resp_meta.getOffset() + resp_meta.getLimit(), resp_meta.getLimit());
                // A failed or empty page stops paging and keeps the records already loaded.
                if (resp_meta == null) {
                    break;
                }
                jsonItems = resp_meta.getObjects();
                if (jsonItems.length() == 0) {
                    break;
                }
                for (int n = 0; n < jsonItems.length(); n++) {
                    JSONObject item = jsonItems.getJSONObject(n);
                    video_recors.add(new CloudStorageRecord(item));
                }
            }
        } catch (JSONException e) {
            Log.e("getCamsessRecords has invalid json");
            e.printStackTrace();
        }
        return video_recors;
    }

    /**
     * Never returns null. The default-constructed stats are returned unless the token is set, the
     * id is positive, and both the request and the parse succeed.
     */
    @Override
    public CloudCamsessLiveStats getCamsesLiveStats(long camsessid) {
        CloudCamsessLiveStats stats = new CloudCamsessLiveStats();
        if (getToken().isEmpty()) {
            Log.e("getCamsesLiveStats request is unathorized");
            return stats;
        }
        if (camsessid > 0) {
            try {
                Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS_LIVE_STATS(camsessid), null);
                JSONObject camsessList_json = new JSONObject(resp.second);
                stats = new CloudCamsessLiveStats(camsessList_json);
            } catch (UnknownHostException e) {
                Log.e("getCamsesLiveStats has UnknownHostException (network off)");
                e.printStackTrace();
            } catch (IOException e) {
                Log.e("getCamsesLiveStats error: " + e);
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("getCamsesLiveStats has invalid json");
                e.printStackTrace();
            }
        }
        return stats;
    }

    /**
     * Reads chat messages from a full URL given by the caller, using its own HttpURLConnection
     * rather than the execute helpers, and borrows only the shared read and connect timeouts.
     * There is no token check. The result is an empty list on 404, 500, a missing or null messages
     * field, or any IO or JSON error.
     */
    @Override
    public ArrayList<CloudCamsessChatMessage> getCamsessChatMessages(String chat_url) {
        ArrayList<CloudCamsessChatMessage> messages = new ArrayList<>();
        HttpURLConnection connection = null;
        try {
            // A malformed chat_url raises MalformedURLException, which is an IOException, so the
            // empty list is returned.
            URL url = new URL(chat_url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(getReadTimeout());
            connection.setConnectTimeout(getConnectTimeout());
            connection.setRequestMethod("GET");
            // Lets the connection serve a cached response when a response cache is installed, so
            // repeated reads may not reach the server.
            connection.setUseCaches(true);

            StringBuffer response = new StringBuffer();
            int resp_code = connection.getResponseCode();
            // Only 404 and 500 skip the body. Other error codes such as 403 fall through, and
            // their error stream is parsed as JSON too.
            if (resp_code != HttpURLConnection.HTTP_NOT_FOUND && resp_code != HttpURLConnection.HTTP_INTERNAL_ERROR) {

                InputStream stream;
                // getInputStream throws for error statuses, so codes of 400 and above read the
                // error stream instead.
                if (resp_code >= 400) {
                    stream = connection.getErrorStream();
                } else {
                    stream = connection.getInputStream();
                }
                BufferedReader br = new BufferedReader(new InputStreamReader(stream));
                String inputLine;
                // Lines are joined without separators, which JSON parsing does not need.
                while ((inputLine = br.readLine()) != null) {
                    response.append(inputLine);
                }
                br.close();
                String strResp = response.toString();
                JSONObject json = new JSONObject(strResp);
                if (json.has("messages")) {
                    if (!json.isNull("messages")) {
                        JSONArray data_array = json.getJSONArray("messages");
                        for (int i = 0; i < data_array.length(); i++) {
                            JSONObject msg = data_array.getJSONObject(i);
                            messages.add(new CloudCamsessChatMessage(msg));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("getCamsessChatMessages invalid json " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("getCamsessChatMessages failed " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on every path, including after exceptions, so the connection is always
            // disconnected once it has been opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return messages;
    }

}
