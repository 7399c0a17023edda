/*
 * Sends a design-system usage report at most once per ANALYTICS_DELAY window. init reads the time
 * of the last successful send from private SharedPreferences and asks isDue whether a report is
 * needed. It builds the JSON with payload on the caller's thread and hands only the network post
 * to a daemon thread. The stored stamp is the only shared state, and it is written only after post
 * returns true.
 */
package ru.telvolin.design

private const val MTS_TENANT_ID = "TENANT_ID_PLACEHOLDER"
private const val MTS_SERVICE_NAME = "DemoPlatform.WebApi"
private const val MTS_PRODUCT_ID = "PRODUCT_ID_PLACEHOLDER"
private const val ANALYTICS_DESIGN_SYSTEM = "analytics_design_system"
/**
 * Value prefs return when nothing has been saved yet; isDue treats it as due at once.
 */
private const val ANALYTICS_EMPTY_STAMP = -1L
private const val ANALYTICS_LAST_TIME_SENDING_KEY = "analytics_last_time_sending_key"
private const val ANALYTICS_PLATFORM = "android"
private const val ANALYTICS_URL = "https://design-site.example/"
private const val ANALYTICS_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
private const val ANALYTICS_DELAY = 1209600000 //two week
private const val ANALYTICS_DSN = "https://SENTRY_KEY_PLACEHOLDER@sentry.example/0"
private const val DESIGN_SYSTEM_PACKAGE = "ru.telvolin.design"
/**
 * Fixed list sent whole as the components array; it is not derived from the components the app
 * actually uses.
 */
internal val DESIGN_SYSTEM_COMPONENT_LIST = arrayListOf(
    "ActionSheet",
    "Avatar",
    "Banner",
    "TabBar",
    "Button",
    "Calendar",
    "Card",
    "Cell",
    "CheckBox",
    "Colors",
    "EditText",
    "Fonts",
    "ModalCard",
    "NavBar",
    "RadioButton",
    "Search",
    "Snackbar",
    "Spinner",
    "Switch",
    "TabLayout",
    "Toast",
    "Typography",
    "ViewPager"
)

/**
 * Design-system telemetry: at most once in [ANALYTICS_DELAY] ms, posts to [ANALYTICS_URL] which app
 * (name, package) uses the design system and its components, on a background thread. A failed post
 * is tried again at the next start.
 */
object GranatAnalytics {

    fun init(context: android.content.Context, appName: String) {
        val prefs = context.getSharedPreferences(ANALYTICS_DESIGN_SYSTEM, android.content.Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        val last = prefs.getLong(ANALYTICS_LAST_TIME_SENDING_KEY, ANALYTICS_EMPTY_STAMP)
        // Example: lastSent 0 and now 1,209,600,000 differ by exactly ANALYTICS_DELAY, so a report
        // is due; one millisecond earlier it is not. A clock moved backwards makes the difference
        // negative, so nothing is sent.
        if (!isDue(last, now)) return
        // now is captured once, so the stamp saved after the post is the same instant reported in
        // the date field.
        val body = payload(appName, context.packageName, now)
        // init returns without waiting, and as a daemon the thread does not keep the JVM alive.
        Thread {
            // apply writes asynchronously; a failed post leaves the previous stamp untouched.
            if (post(body)) prefs.edit().putLong(ANALYTICS_LAST_TIME_SENDING_KEY, now).apply()
        }.apply { isDaemon = true }.start()
    }

    internal fun isDue(lastSent: Long, now: Long): Boolean =
        lastSent == ANALYTICS_EMPTY_STAMP || now - lastSent >= ANALYTICS_DELAY

    // The date uses the default time zone with a numeric offset from Z; Locale.US keeps the digits
    // ASCII.
    internal fun payload(appName: String, packageName: String, now: Long): String =
        org.json.JSONObject()
            .put("tenantId", MTS_TENANT_ID)
            .put("serviceName", MTS_SERVICE_NAME)
            .put("productId", MTS_PRODUCT_ID)
            .put("platform", ANALYTICS_PLATFORM)
            .put("appName", appName)
            .put("appPackage", packageName)
            .put("library", DESIGN_SYSTEM_PACKAGE)
            .put("date", java.text.SimpleDateFormat(ANALYTICS_DATE_FORMAT, java.util.Locale.US).format(java.util.Date(now)))
            .put("components", org.json.JSONArray(DESIGN_SYSTEM_COMPONENT_LIST))
            .toString()

    // Any IOException, including a connect or read timeout, yields false, and so does a status
    // outside 200..299.
    private fun post(body: String): Boolean = try {
        val connection = java.net.URL(ANALYTICS_URL).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        connection.setRequestProperty("Content-Type", "application/json")
        // toByteArray encodes as UTF-8, matching the JSON body.
        connection.outputStream.use { it.write(body.toByteArray()) }
        // Reading responseCode completes the request and waits for the server's status line.
        val ok = connection.responseCode in 200..299
        connection.disconnect()
        ok
    } catch (e: java.io.IOException) {
        false
    }

    // Applied separately to connect and to read, so one attempt can wait about 20 seconds before
    // failing.
    private const val TIMEOUT_MS = 10_000
}
