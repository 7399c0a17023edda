// Stand-in for the Calvinex cloud core (absent): the HTTP client under every cloud API call. Requests
// go to protocol://host/prefix/path with the access token (or share token) in the Authorization header.
package com.calvinex.cloud.core.API.Base;

import android.util.Pair;
import com.calvinex.cloud.core.CloudCommon.CloudToken;
import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaseCloudAPI {
    private String protocol = "http";
    private String host = "localhost:8080";
    private String prefixPath = "/api/v2/";
    private String shareToken = "";
    private String shareTokenExpire = "";
    private String cmAddress = "";
    private CloudToken token = new CloudToken();
    private Timer expireTimer;
    private long expireAt;
    private ICompletionCallback expireCallback;

    public void close() {
        stopExpireTokenMonitor();
    }

    public int getReadTimeout() { return 30000; }
    public int getConnectTimeout() { return 15000; }
    public void setHost(String host) { this.host = host; }
    public String getHost() { return host; }
    public void setPrefixPath(String path) { prefixPath = path.endsWith("/") ? path : path + "/"; }
    public String getPrefixPath() { return prefixPath; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
    public String getProtocol() { return protocol; }

    public URL makeURL(String methodPath) {
        try {
            return new URL(protocol + "://" + host + prefixPath + methodPath);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setShareToken(String shareToken) { this.shareToken = shareToken != null ? shareToken : ""; }
    public String getShareToken() { return shareToken; }
    public void setShareTokenExpire(String expire) { shareTokenExpire = expire != null ? expire : ""; }
    public String getShareTokenExpire() { return shareTokenExpire; }

    /** The share token's expiry as epoch ms (ISO-8601 UTC text), 0 when unknown. */
    public long getShareTokenExpireAsLong() {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US);
            f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return f.parse(shareTokenExpire).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public void setCMAddress(String address) { cmAddress = address; }
    public String getCMAddress() { return cmAddress; }
    public boolean usedShareToken() { return !shareToken.isEmpty(); }
    public void setToken(CloudToken token) { this.token = token != null ? token : new CloudToken(); }
    public CloudToken getToken() { return token; }
    public void resetToken() { token = new CloudToken(); }
    public boolean tokenIsEmpty() { return token.isEmpty() && shareToken.isEmpty(); }

    private static String query(ArrayList<Pair<String, String>> params) throws IOException {
        if (params == null || params.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (Pair<String, String> p : params) {
            if (p.second == null) continue;
            sb.append(sb.length() == 0 ? '?' : '&').append(p.first).append('=').append(URLEncoder.encode(p.second, "UTF-8"));
        }
        return sb.toString();
    }

    private Pair<Integer, String> execute(String method, String path, String body, boolean withToken) throws IOException {
        String sep = path.contains("?") ? "" : "";
        HttpURLConnection conn = (HttpURLConnection) makeURL(path + sep).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(getConnectTimeout());
            conn.setReadTimeout(getReadTimeout());
            if (withToken) {
                if (!token.isEmpty()) conn.setRequestProperty("Authorization", "Acc " + token.getToken());
                else if (!shareToken.isEmpty()) conn.setRequestProperty("Authorization", "SI " + shareToken);
            }
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = "";
            if (in != null) {
                try (InputStream s = in) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    for (int n; (n = s.read(chunk)) > 0; ) buf.write(chunk, 0, n);
                    text = buf.toString("UTF-8");
                }
            }
            return Pair.create(code, text);
        } finally {
            conn.disconnect();
        }
    }

    public Pair<Integer, String> executeGetRequest2(String methodPath, ArrayList<Pair<String, String>> params) throws IOException {
        return execute("GET", methodPath + query(params), null, true);
    }

    public Pair<Integer, String> executeGetRequestWithoutHeaderToken(String methodPath, ArrayList<Pair<String, String>> params) throws IOException {
        return execute("GET", methodPath + query(params), null, false);
    }

    /** The body of a successful answer; an error code is an IOException. */
    private static String bodyOrThrow(Pair<Integer, String> response) throws IOException {
        if (response.first < 200 || response.first >= 300) throw new IOException("HTTP " + response.first);
        return response.second;
    }

    public String executePostRequest(String method, JSONObject json) throws IOException {
        return bodyOrThrow(executePostRequest2(method, json));
    }

    public Pair<Integer, String> executePostRequest2(String methodPath, JSONObject json) throws IOException {
        return execute("POST", methodPath, json != null ? json.toString() : "{}", true);
    }

    public String executePostRequestArray(String method, JSONArray json) throws IOException {
        return bodyOrThrow(execute("POST", method, json != null ? json.toString() : "[]", true));
    }

    public String executePutRequest(String method, JSONObject json) throws IOException {
        return bodyOrThrow(executePutRequest2(method, json));
    }

    public Pair<Integer, String> executePutRequest2(String methodPath, JSONObject json) throws IOException {
        return execute("PUT", methodPath, json != null ? json.toString() : "{}", true);
    }

    public Pair<Integer, String> executeDeleteRequest2(String methodPath) throws IOException {
        return execute("DELETE", methodPath, null, true);
    }

    public Pair<Integer, String> executeDeleteRequest2(String methodPath, ArrayList<Pair<String, String>> params) throws IOException {
        return execute("DELETE", methodPath + query(params), null, true);
    }

    /** callback runs once the token is resetVal ms from expiring (timeSrc is the expiry, epoch ms). */
    public void setExpireMonitorCallback(long timeSrc, long resetVal, ICompletionCallback callback) {
        expireAt = timeSrc - resetVal;
        expireCallback = callback;
    }

    public void restartExpireMonitor() {
        stopExpireTokenMonitor();
        startExpireTokenMonitor();
    }

    public void startExpireTokenMonitor() {
        if (expireCallback == null || expireAt <= 0) return;
        expireTimer = new Timer("cloud-token-expire", true);
        expireTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                expireCallback.onComplete(token, 0);
            }
        }, Math.max(0, expireAt - System.currentTimeMillis()));
    }

    public void stopExpireTokenMonitor() {
        if (expireTimer != null) expireTimer.cancel();
        expireTimer = null;
    }
}
