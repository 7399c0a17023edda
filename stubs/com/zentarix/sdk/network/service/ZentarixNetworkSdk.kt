// Stand-in for the Zentarix network SDK core (absent): holds the hosts, the token and the HTTP stack,
// and hands out the API services. It calls the server given as api5Host over plain HTTP(S).
package com.zentarix.sdk.network.service

import com.google.gson.Gson
import com.zentarix.sdk.core.stringmasking.StringMapper
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v5.Api5Error
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.v5.Api5Service
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

data class ClientInfo(val deviceId: String, val deviceName: String, val osVersion: String)

enum class HttpLogLevel { NONE, BASIC, HEADERS, BODY }

class ZentarixNetworkSdk(
    private var accessToken: AccessToken,
    val apiHost: String,
    val api4Host: String,
    val api2Host: String,
    val api5Host: String,
    val clientId: String,
    val appName: String,
    val appVersion: String,
    val clientInfo: ClientInfo,
    val callTimeoutMs: Int,
    val updateAccessTokenBeforeRequest: Boolean,
    val updateAccessTokenOnAuthError: Boolean,
    val maxRetriesAllowed: Int,
    val isDebug: Boolean,
    val logger: Logger,
    val logMapper: StringMapper?,
    val useCache: Boolean,
    val cacheDir: File,
    val httpLogLevel: HttpLogLevel,
) {
    val gson = Gson()

    val callsTimeoutHandler = CallsTimeoutHandler(callTimeoutMs.toLong())

    /** Hears every call of this SDK (for logging or metrics). */
    val globalCallObservable = GlobalCallObservable()

    val accessTokenId: String get() = accessToken.accessToken

    internal val httpClient: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(callTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer ${accessToken.accessToken}")
                .header("User-Agent", "$appName/$appVersion ($clientId; ${clientInfo.deviceName}; ${clientInfo.osVersion})")
                .build())
        }
        .apply {
            if (httpLogLevel != HttpLogLevel.NONE) addInterceptor(HttpLoggingInterceptor { logger.debug(logMapper?.map(it) ?: it) }
                .setLevel(HttpLoggingInterceptor.Level.valueOf(httpLogLevel.name)))
        }
        .build()

    @get:JvmName("api5Service")
    val api5Service: Api5Service by lazy {
        Api5Service(this, ErrorParser(Api5Error::class.java, Api5ErrorFactory, gson))
    }

    fun getApi5Service(): Api5Service = api5Service

    fun getAccessToken(): AccessToken = accessToken
    fun hasAccessToken() = accessToken.accessToken.isNotEmpty()
    fun isAccessTokenExpired() = accessToken.isExpired

    /**
     * This stand-in cannot refresh a token by itself (the host app fetches a new one from its backend
     * and builds a new SDK): the callback gets the current token and false unless it is still valid.
     */
    fun runWithFreshAccessToken(force: Boolean, callback: (AccessToken?, Any?, Boolean) -> Unit) {
        callback(accessToken, null, !force && !accessToken.isExpired)
    }

    class GlobalCallObservable {
        private val listeners = java.util.concurrent.CopyOnWriteArrayList<com.zentarix.sdk.network.networkcall.CallStatusListener<Any?>>()

        fun addListener(listener: com.zentarix.sdk.network.networkcall.CallStatusListener<Any?>) = listeners.add(listener)
        fun removeListener(listener: com.zentarix.sdk.network.networkcall.CallStatusListener<Any?>) = listeners.remove(listener)

        val innerListener = com.zentarix.sdk.network.networkcall.CallStatusListener<Any?> { call, status, value, error ->
            listeners.forEach { it.onChanged(call, status, value, error) }
        }
    }

    /** Cancels calls that outlive the SDK's call timeout. */
    class CallsTimeoutHandler(private val timeoutMs: Long) {
        private val deadlines = java.util.concurrent.ConcurrentHashMap<NetworkCall<*>, Long>()

        fun handleCall(call: NetworkCall<*>) {
            val now = System.currentTimeMillis()
            deadlines[call] = now + timeoutMs
            deadlines.entries.filter { it.value < now }.forEach { (expired, _) ->
                deadlines.remove(expired)
                if (!expired.isCanceled) expired.cancel()
            }
        }

        fun removeCall(call: NetworkCall<*>) {
            deadlines.remove(call)
        }
    }

    companion object {
        /** The SDK's base timeouts are stretched on slow networks; this stand-in keeps them as given (seconds). */
        fun modifiedTimeout(seconds: Int): Duration = seconds.seconds
    }
}

/** v5 errors: credential codes are auth errors, the rest generic. */
internal object Api5ErrorFactory : ApiErrorFactory<Api5Error>() {
    override fun createAuthError(httpCode: Int, error: Api5Error) =
        com.zentarix.sdk.network.data.error.AuthError(httpCode, error.code, error.message)

    override fun createRegularError(httpCode: Int, error: Api5Error) =
        com.zentarix.sdk.network.data.error.GenericError(httpCode, error.code, error.message)
}
