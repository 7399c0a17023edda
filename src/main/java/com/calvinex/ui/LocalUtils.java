/*
 * Static helpers for the UI: connectivity checks, a one-shot ping, UTC time parsing and display
 * formatting, JPEG-to-Base64 encoding, dp/sp/px conversion, and drawable lookup by field name. A
 * static connectivity receiver forwards changes to the single listener set with
 * setNetworkListener. enableNetworkreceiver and disableNetworkreceiver share one flag, so the
 * receiver is registered at most once and only unregistered while it is registered. Both the
 * listener and the flag are static and shared by all callers.
 */
package com.calvinex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;

import com.calvinex.ui.listeners.NetworkListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class LocalUtils {

    private static final String TAG = "LocalUtils";
    /**
     * Set only after registerReceiver succeeds and cleared only after unregisterReceiver succeeds,
     * so a failed call leaves it unchanged.
     */
    private static Boolean      isNetworkListenerRegitered = false;
    /**
     * Only one listener exists; each setNetworkListener call replaces the previous one, and null
     * stops notifications.
     */
    private static NetworkListener sNetworkListener;

    /*******************/
    /** Internet info **/
    /*******************/

    static public boolean isInternet(Context context) {
        if (context == null) return false;

        ConnectivityManager cmgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cmgr == null) return false;

        Network nwk = cmgr.getActiveNetwork();
        if (nwk == null) return false;

        NetworkCapabilities cap = cmgr.getNetworkCapabilities(nwk);
        // True only when the active network uses one of these six transports; a null context, a
        // missing service or no active network gives false earlier.
        return  (cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)   ||
                 cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)       ||
                 cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)   ||
                 cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN)        ||
                 cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ||
                 cap.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN));
    }

    /**
     * Blocks the caller until one ping finishes and returns its exit code (0 when a reply came
     * back); returns -1 if the process cannot be started.
     */
    public static int pingHost(String host_addr) {
        Process process = null;
        Runtime runtime = Runtime.getRuntime();
        // host is passed as a single argument so it cannot add options to the command
        try { process = runtime.exec(new String[] { "ping", "-c", "1", host_addr }); } catch (IOException e) { e.printStackTrace(); return -1; };
        try { process.waitFor(); } catch (InterruptedException e) { e.printStackTrace(); };

        return process.exitValue();
    }

    // --------------------------------------------------------------------------------------------

    final public static Calendar parseTime(String time, String dateFormat) {

        // If parsing fails, the result keeps the current time from getInstance, and the error is
        // only logged.
        Calendar result = Calendar.getInstance();

        // Convert UTC time
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        // The input text is read as UTC; the returned Calendar keeps the device's default zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = format.parse(time);
            result.setTime(date);
        } catch (ParseException t) {
            Log.e(TAG, "parseTime", t);
        }

        return result;
    }

    final public static String durationToString(long value) {

        // Milliseconds become whole seconds: 3725000 ms gives 3725 s and "01:02:05", while 125000
        // ms gives "02:05".
        value /= 1000;

        if (value >= 3600) {
            return String.format(Locale.US,
                    "%02d:%02d:%02d",
                    value / 3600,
                    (value / 60) % 60,
                    value % 60);
        } else {
            return String.format(Locale.US,
                    "%02d:%02d",
                    (value / 60) % 60,
                    value % 60);
        }
    }

    final public static String timeToString(Calendar calendar, boolean date_only) {
        if (date_only == true) {
            // Day/month/year order with the month plus one, because Calendar months start at 0.
            return String.format(Locale.US,
                    "%02d/%02d/%04d",
                    calendar.get(Calendar.DATE),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.YEAR));
        } else {
            // Korean locales, with or without a country, get the Korean day suffix; both branches
            // build the same string.
            if (Locale.getDefault().equals(Locale.KOREA)) {
                return  calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " " +
                        calendar.get(Calendar.DATE) + "일, " +
                        String.format("%02d:%02d",
                                    calendar.get(Calendar.HOUR_OF_DAY),
                                    calendar.get(Calendar.MINUTE));
            } else if (Locale.getDefault().equals(Locale.KOREAN)) {
                return  calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " " +
                        calendar.get(Calendar.DATE) + "일, " +
                        String.format("%02d:%02d",
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE));
            }

            // Every other locale gets the short month name, the day, a comma and 24-hour time.
            return  calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " " +
                    calendar.get(Calendar.DATE) + ", " +
                    String.format("%02d:%02d",
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE));
        }
    }

    // --------------------------------------------------------------------------------------------

    public static String encodeToBase64(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is JPEG's highest setting; Base64.DEFAULT inserts line breaks into long
        // output.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    // --------------------------------------------------------------------------

    public static float sp2px(Context context, float sp) {
        // Uses the sp unit, so the user's font scale affects the result, unlike dp2px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static float px2dp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 120 px at density 3.0 gives 40 dp.
        return px / scale;
    }

    public static float dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale;
    }



    public static Drawable getPictureById(Context context, String pictureName, Class<?> uixClass) {

        Drawable drawable = null;
        try {
            Log.i(TAG, "getPictureById: " + pictureName);
            // Looks up a static int field by name on the given class, such as a generated drawable
            // resource class; any failure, including a missing field, returns null.
            Field drawableField = uixClass.getDeclaredField(pictureName);
            int drawableId = drawableField.getInt(drawableField);
            drawable = context.getResources().getDrawable(drawableId);
        } catch (Exception ignored) {

        }

        return drawable;
    }

    // -------------------------------------------------------------------

    private static BroadcastReceiver sNetworkInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();

            // Reports true only when an active network exists and is connected; every other
            // broadcast reports false.
            if (activeInfo != null && activeInfo.isConnected()) {
                if (sNetworkListener != null) {
                    sNetworkListener.onNetwork(true);
                }
            } else {
                if (sNetworkListener != null) {
                    sNetworkListener.onNetwork(false);
                }
            }
        }
    };

    public static void setNetworkListener(NetworkListener listener) {
        sNetworkListener = listener;
    }

    public static void enableNetworkreceiver(Context context) {
        if (!isNetworkListenerRegitered) {
            try {
                // Registration errors are swallowed, leaving the flag false so a later call can
                // try again.
                context.registerReceiver(sNetworkInfoReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                isNetworkListenerRegitered = true;
            } catch (Exception ignored) {}
        }
    }

    public static void disableNetworkreceiver(Context context) {
        if (isNetworkListenerRegitered) {
            try {
                // Unregistering needs a context on which the receiver was registered; failures are
                // swallowed and keep the flag true.
                context.unregisterReceiver(sNetworkInfoReceiver);
                isNetworkListenerRegitered = false;
            } catch (Exception ignored) {}
        }
    }

}
