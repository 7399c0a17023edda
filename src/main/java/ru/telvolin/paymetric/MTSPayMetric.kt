package ru.telvolin.paymetric

import com.google.gson.Gson
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.MediaType.Companion.toMediaType
import ru.telvolin.paymetric.network.RequestInterceptor

/**
 * The pay SDK's metrics: events pushed while a payment runs, each with the app, session and user
 * of the launch. Events go, one request each and off the main thread, to the metric collector whose
 * address the system property `paymetric.url` gives (`paymetric.url.test` for a test stand); with no
 * address they are only kept in [sentEvents]. Nothing is pushed before [startPayMetric].
 */
object MTSPayMetric {

    @Volatile
    var appInfo: String? = null
        private set
    private var appType: Int? = null
    private var sessionId: String? = null
    private var ssoUserId: String? = null
    private var uuid: String = UUID.randomUUID().toString()
    private var isStarted = false
    private var isTest = false
    private var client: OkHttpClient? = null
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "pay-metric").apply { isDaemon = true } }
    private val gson = Gson()

    /** The latest events built (at most [KEPT_EVENTS]), newest last. */
    val sentEvents: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun startPayMetric(isTest: Boolean, showLog: Boolean?) {
        this.isTest = isTest
        isStarted = true
        client = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
            .apply { if (showLog == true) addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)) }
            .build()
    }

    @JvmStatic
    fun setAppInfo(appInfo: String) {
        this.appInfo = appInfo
    }

    @JvmStatic
    fun setAppType(appType: Int) {
        this.appType = appType
    }

    @JvmStatic
    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    @JvmStatic
    fun setSsoUserId(ssoUserId: String?) {
        this.ssoUserId = ssoUserId
    }

    @JvmStatic
    fun setUuid(uuid: String) {
        this.uuid = uuid
    }

    @JvmStatic
    fun pushEvent(eventNumber: Int, params: Map<String, String>) {
        if (!isStarted) return
        val event = mapOf(
            "eventNumber" to eventNumber,
            "appType" to appType,
            "sessionId" to sessionId,
            "ssoUserId" to ssoUserId,
            "uuid" to uuid,
            "timestamp" to System.currentTimeMillis(),
            "params" to params,
        )
        sentEvents.add(event)
        while (sentEvents.size > KEPT_EVENTS) sentEvents.removeAt(0)
        val url = System.getProperty(if (isTest) "paymetric.url.test" else "paymetric.url")?.takeIf { it.isNotBlank() } ?: return
        val httpClient = client ?: return
        executor.execute {
            val request = Request.Builder()
                .url(url)
                .post(gson.toJson(event).toRequestBody("application/json".toMediaType()))
                .build()
            try {
                httpClient.newCall(request).execute().close()
            } catch (e: IOException) {
                // A lost metric does not touch the payment.
            }
        }
    }

    private const val KEPT_EVENTS = 100
}
