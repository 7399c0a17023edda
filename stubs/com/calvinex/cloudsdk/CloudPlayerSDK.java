// Stand-in for the Calvinex cloud player SDK (absent). As a player it renders no picture: it keeps the
// source, position, range and settings and reports CONNECTED/STARTED/PAUSED/CLOSED to its callbacks.
// Its archive calls (timeline, events, clips, PTZ, backward-audio url) go over HTTP to
// CloudSDK.getServerUrl() with the camera token.
package com.calvinex.cloudsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent;
import com.calvinex.cloudsdk.Interfaces.ICloudObject;
import com.calvinex.cloudsdk.Interfaces.ICloudPlayerCallback;
import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;
import com.calvinex.cloudsdk.Interfaces.IInterruptedCallback;
import com.calvinex.cloudsdk.Objects.CloudClip;
import com.calvinex.cloudsdk.Objects.CloudEvent;
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig;
import com.calvinex.cloudsdk.Objects.CloudTimeline;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import veg.mediaplayer.sdk.MediaPlayerConfig;

public class CloudPlayerSDK implements ICloudObject {
    /** The camera a token is for. */
    public static class CloudCamera implements ICloudObject {
        private final long id;

        CloudCamera(long id) {
            this.id = id;
        }

        public long getID() {
            return id;
        }
    }

    private final View view;
    private final List<ICloudPlayerCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CloudPlayerConfig config;
    private MediaPlayerConfig configInternal = new MediaPlayerConfig();
    private String source;
    private long position;
    private long rangeStart = -1;
    private long rangeStop = -1;
    private boolean muted;
    private boolean playing;
    private boolean recording;
    private int preferredMode;
    private int resultInt;
    private String recordPath;
    private String recordFile;

    public CloudPlayerSDK(View view, CloudPlayerConfig config, ICloudPlayerCallback callback) {
        this.view = view;
        this.config = config != null ? config : new CloudPlayerConfig();
        if (callback != null) callbacks.add(callback);
    }

    /** Player without a view of its own (door opener): the extra arguments are unused here. */
    public CloudPlayerSDK(android.content.Context context, View view, Object extra1, Object extra2,
                          CloudPlayerConfig config, ICloudPlayerCallback callback) {
        this(view, config, callback);
    }

    // --- player -------------------------------------------------------------------------------

    public void addCallback(ICloudPlayerCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(ICloudPlayerCallback callback) {
        callbacks.remove(callback);
    }

    private void notifyEvent(CloudPlayerEvent event) {
        main.post(() -> {
            for (ICloudPlayerCallback cb : callbacks) cb.onStatus(event, this);
        });
    }

    public CloudPlayerConfig getConfig() { return config; }
    public void setConfig(CloudPlayerConfig config) { this.config = config; }
    public CloudPlayerConfig getCloneConfig() { return config.copy(); }
    public MediaPlayerConfig getConfigInternal() { return configInternal; }
    public void setConfigInternal(MediaPlayerConfig config) { configInternal = config; }
    public void setPreferredMode(int mode) { preferredMode = mode; }
    public int getResultInt() { return resultInt; }
    public void mute(boolean mute) { muted = mute; }
    public boolean isMute() { return muted; }

    public String getSource() { return source; }

    /** A new source stops what plays; play() then opens it. */
    public void setSource(String source) {
        if (playing) pause();
        this.source = source;
        notifyEvent(CloudPlayerEvent.CONNECTING);
    }

    /** Only for the archive calls: no playback is prepared. */
    public void setSourceForAPIOnly(String token) { this.source = token; }

    public void play() {
        if (source == null || playing) return;
        playing = true;
        if (view != null) view.setKeepScreenOn(true);
        notifyEvent(CloudPlayerEvent.CONNECTED);
        notifyEvent(CloudPlayerEvent.STARTED);
    }

    /** A still of what the player view shows (its own size when width or height is not positive); null without a laid-out view. */
    public android.graphics.Bitmap getVideoShot(int width, int height) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(shot));
        return width > 0 && height > 0 ? android.graphics.Bitmap.createScaledBitmap(shot, width, height, true) : shot;
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        if (view != null) view.setKeepScreenOn(false);
        notifyEvent(CloudPlayerEvent.PAUSED);
    }

    public void close() {
        if (recording) localRecordStop();
        pause();
        notifyEvent(CloudPlayerEvent.CLOSED);
        callbacks.clear();
    }

    public long getPosition() { return position; }

    /** Outside a set range the player reports OUT_OF_RANGE. */
    public void setPosition(long position) {
        this.position = position;
        boolean outside = rangeStart >= 0 && (position < rangeStart || (rangeStop >= 0 && position > rangeStop));
        notifyEvent(outside ? CloudPlayerEvent.OUT_OF_RANGE : CloudPlayerEvent.SEEK_COMPLETED);
    }

    public void setRange(long start, long stop) {
        rangeStart = start;
        rangeStop = stop;
    }

    public long getRangeStart() { return rangeStart; }
    public long getRangeStop() { return rangeStop; }

    public boolean isRecording() { return recording; }

    public int localRecordSetup(String path, int flags, int splitTime, int splitSize, String prefix, String format) {
        recordPath = path;
        recordFile = path + "/" + prefix + "." + format;
        return 0;
    }

    /** Nothing is decoded, so a recording produces no file. */
    public int localRecordStart() {
        if (recordPath == null) return -1;
        recording = true;
        return 0;
    }

    public int localRecordStop() {
        recording = false;
        return 0;
    }

    public String localRecordGetFileName(int index) {
        return recordFile != null && new java.io.File(recordFile).exists() ? recordFile : null;
    }

    // --- cloud calls ---------------------------------------------------------------------------

    /** The camera of the current token: the "camid" of its base64 JSON payload, 0 when unreadable. */
    public CloudCamera getCamera() {
        long id = 0;
        try {
            id = new JSONObject(new String(Base64.decode(source, Base64.DEFAULT), StandardCharsets.UTF_8)).optLong("camid");
        } catch (Exception ignored) {
            // not a readable token
        }
        return new CloudCamera(id);
    }

    public String getBackwardAudioUrl() {
        try {
            return request("GET", "cameras/" + getCamera().getID() + "/backward_url/", null).optString("url", null);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public List<Long> getTimelineDaysSync(long start, long end, int offset, int limit, ArrayList<String> filter,
                                          String group, boolean events, boolean records, String timezone) throws IOException, JSONException {
        JSONArray days = request("GET", "storage/calendar/?" + query("start", start, "end", end, "offset", offset,
                "limit", limit, "tz", timezone), null).optJSONArray("objects");
        List<Long> result = new ArrayList<>();
        for (int i = 0; days != null && i < days.length(); i++) result.add(days.getLong(i));
        return result;
    }

    public CloudTimeline getTimelineSync(long start, long end, int offset, int limit, boolean desc, String order,
                                         ArrayList<Integer> types) throws IOException, JSONException {
        JSONArray periods = request("GET", "storage/timeline/?" + query("start", start, "end", end, "offset", offset,
                "limit", limit, "order", (desc ? "-" : "") + order), null).optJSONArray("periods");
        CloudTimeline timeline = new CloudTimeline();
        for (int i = 0; periods != null && i < periods.length(); i++) {
            JSONArray p = periods.getJSONArray(i);
            timeline.periods.add(Pair.create(p.getLong(0), p.getLong(1)));
        }
        return timeline;
    }

    public List<CloudEvent> getEventsSync(long camId, long start, long end, int offset, int limit, ArrayList<String> events,
                                          boolean withMeta, String order, ArrayList<String> meta) throws IOException, JSONException {
        JSONArray objects = request("GET", "storage/events/?" + query("camid", camId, "start", start, "end", end,
                "offset", offset, "limit", limit, "events", String.join(",", events)), null).optJSONArray("objects");
        List<CloudEvent> result = new ArrayList<>();
        for (int i = 0; objects != null && i < objects.length(); i++) {
            JSONObject o = objects.getJSONObject(i);
            CloudEvent e = new CloudEvent();
            e.id = o.getLong("id");
            e.name = o.optString("name");
            e.time = o.optLong("time");
            e.thumb_url = o.optString("thumb_url", null);
            result.add(e);
        }
        return result;
    }

    public void deleteTimelineSegmentsSync(long start, long end) throws IOException, JSONException {
        request("DELETE", "storage/data/?" + query("start", start, "end", end), null);
    }

    /** Asks for the clip, then polls its description every pollingDelay ms until it is no longer pending. */
    public CloudClip createClipSync(String title, long start, long end, long deleteAt, JSONObject params, int pollingDelay,
                                    IInterruptedCallback interrupted) throws IOException, JSONException, InterruptedException {
        JSONObject body = new JSONObject().put("title", title).put("start", start).put("end", end)
                .put("delete_at", deleteAt).put("params", params != null ? params : new JSONObject());
        CloudClip clip = toClip(request("POST", "storage/clips/", body));
        while ("pending".equals(clip.status) && clip.id != null && (interrupted == null || !interrupted.isInterrupted())) {
            Thread.sleep(Math.max(pollingDelay, 100));
            clip = getClipDescriptionSync(clip.id);
        }
        return clip;
    }

    public CloudClip getClipDescriptionSync(long clipId) throws IOException, JSONException {
        return toClip(request("GET", "storage/clips/" + clipId + "/", null));
    }

    public void getPTZConfig(ICompletionCallback callback) {
        async(() -> request("GET", "cameras/" + getCamera().getID() + "/ptz/", null).toString(), callback);
    }

    public void setPTZExecute(String action, int timeout, ICompletionCallback callback) {
        async(() -> request("POST", "cameras/" + getCamera().getID() + "/ptz/execute/",
                new JSONObject().put("action", action).put("timeout", timeout)).toString(), callback);
    }

    private interface Call {
        String run() throws IOException, JSONException;
    }

    private void async(Call call, ICompletionCallback callback) {
        new Thread(() -> {
            try {
                String response = call.run();
                resultInt = 0;
                main.post(() -> callback.onComplete(response, 0));
            } catch (IOException | JSONException e) {
                resultInt = -1;
                main.post(() -> callback.onComplete(null, -1));
            }
        }, "CloudPlayerSDK-call").start();
    }

    private static CloudClip toClip(JSONObject o) {
        CloudClip clip = new CloudClip();
        clip.id = o.has("id") ? o.optLong("id") : null;
        clip.title = o.optString("title", null);
        clip.url = o.optString("url", null);
        clip.size = o.has("size") ? o.optLong("size") : null;
        clip.status = o.optString("status", null);
        return clip;
    }

    private static String query(Object... pairs) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (sb.length() > 0) sb.append('&');
            sb.append(pairs[i]).append('=').append(URLEncoder.encode(String.valueOf(pairs[i + 1]), "UTF-8"));
        }
        return sb.toString();
    }

    /** One JSON call; a non-2xx answer is an IOException. An empty body reads as {}. */
    private JSONObject request(String method, String path, JSONObject body) throws IOException, JSONException {
        HttpURLConnection conn = (HttpURLConnection) new URL(CloudSDK.getServerUrl() + path).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (source != null) conn.setRequestProperty("Authorization", "Acc " + source);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) throw new IOException("HTTP " + code + " for " + path);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
                String text = buf.toString("UTF-8").trim();
                return text.isEmpty() ? new JSONObject() : new JSONObject(text);
            }
        } finally {
            conn.disconnect();
        }
    }
}
