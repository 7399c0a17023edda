/*
 * Tries to obtain HHE parameters while the device is on Wi-Fi by requesting a cellular network
 * with internet capability and running the lookups over it. start registers a WifiNetworkCallback
 * and starts a MobileSwitchTimer, and both are given the caller's callback. When the network
 * arrives, the network callback cancels the timer through the public timer field and calls
 * switchToNetwork. switchToNetwork runs fetchHheParams on the executor with a use case built for
 * that network. stop releases the network request, the timer and any running fetch.
 */
package ru.telvolin.sso.usecases

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.google.gson.reflect.TypeToken
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import okhttp3.Request
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.data.SSOConfig
import ru.telvolin.sso.data.api.HheTokenApiImpl
import ru.telvolin.sso.data.api.IpTomsApiImpl
import ru.telvolin.sso.data.api.RemoteConfigApiImpl
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.logger.detectors.ContextLogDetector

internal class HheWifiUseCase(
    private val context: Context,
    private val hheViewWifiUseCaseBuilder: HheUseCaseBuilder,
    private val executor: ExecutorService,
    private val networkDetector: ContextLogDetector
) : UseCaseCallback {

    /**
     * Resolved on first use, so no system service lookup happens when start returns early because
     * the device is not on Wi-Fi.
     */
    internal val connectivityManager: ConnectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Public because WifiNetworkCallback cancels it once a cellular network is available. start
     * sets it and stop clears it.
     */
    var timer: MobileSwitchTimer? = null
    private var networkCallback: WifiNetworkCallback? = null
    /**
     * The fetch submitted to the executor. switchToNetwork replaces it, and stop cancels it with
     * interruption.
     */
    private var pendingFetch: Future<*>? = null

    fun start(callback: (HheParams?) -> Unit) {
        // Any network type other than Wi-Fi answers null at once, and no timer or network request
        // is created.
        if(networkDetector.networkType() != "wifi"){
            callback.invoke(null)
            return
        }
        AccountGlobals.logger?.log(
            SSOLog.Debug(
                "[HHE] Start try fetch HHE params",
                SSOLogCategory.SYSTEM
            )
        )
        // The timer and the network callback share the same callback, so there are two paths that
        // can answer the caller.
        timer = MobileSwitchTimer(this, callback)
        timer?.start()
        val networkRequest: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        val cellularCallback = WifiNetworkCallback(this, callback)
        AccountGlobals.logger?.log(
            SSOLog.Debug(
                "[HHE] Register network callback",
                SSOLogCategory.SYSTEM
            )
        )
        // A failure to request the network is swallowed. The callback is still stored so stop can
        // try to unregister it, and the timer keeps running.
        runCatching {
            connectivityManager.requestNetwork(networkRequest, cellularCallback)
        }
        networkCallback = cellularCallback
    }

    fun stop() {
        networkCallback?.let {
            runCatching {
                connectivityManager.unregisterNetworkCallback(it)
            }
        }
        networkCallback = null
        timer?.cancel()
        timer = null
        // Requests interruption of a fetch that is still running on the executor.
        pendingFetch?.cancel(true)
        pendingFetch = null
        AccountGlobals.logger?.log(
            SSOLog.Debug(
                "[HHE] Unregister network callback",
                SSOLogCategory.SYSTEM
            )
        )
    }

    fun switchToNetwork(network: Network, callback: NetworkCallbackUnregister) {
        // NetworkCallbackUnregister is passed straight through as the result callback, so it must
        // be a function taking HheParams?.
        val paramsCallback: (HheParams?) -> Unit = callback
        // A repeated onAvailable cancels the earlier fetch before a new one is submitted.
        pendingFetch?.cancel(true)
        // The result must be a RemoteConfigRepository, because fetchHheParams casts it to one.
        val hheViaWifiUseCase = hheViewWifiUseCaseBuilder.createUseCase(network)
        pendingFetch = executor.submit {
            fetchHheParams(paramsCallback, listener = hheViaWifiUseCase)
        }
    }

    companion object {
        /**
         * Makes blocking HTTP calls, and switchToNetwork invokes it on the executor. It tries
         * ipToms first and then the HHE token endpoint. On each path that returns normally, it
         * invokes the callback exactly once.
         */
        fun fetchHheParams(callback: (HheParams?) -> Unit, listener: UseCaseListener) {
            val useCase = listener as RemoteConfigRepository

            // Remote config; falls back to the default config on a non-200 answer or an error
            val remoteConfigApi = useCase.remoteConfigApi as RemoteConfigApiImpl
            val configRequest = Request.Builder()
                .url("https://" + AccountGlobals.host + "/amserver/sso/main/configure.json")
                .get()
                .build()
            val config: SSOConfig = try {
                remoteConfigApi.client.newCall(configRequest).execute().use { response ->
                    val body = response.body
                    if (response.code == 200 && body != null) {
                        val json = body.string()
                        val type = object : TypeToken<SSOConfig>() {}.type
                        remoteConfigApi.gson.fromJson<SSOConfig>(json, type)
                    } else {
                        SSOConfig.default()
                    }
                }
            } catch (error: Exception) {
                AccountGlobals.logger?.log(
                    SSOLog.Error(
                        "Error on remote config: ${error.message}",
                        SSOLogCategory.HTTP_CLIENT,
                        error
                    )
                )
                SSOConfig.default()
            }

            // The ipToms path runs only when the config enables it and supplies a base URL. A base
            // ending in /ids/ becomes /ids/ followed by the random uuid, with no doubled slash. A
            // 200 answer makes that uuid the ipToms hint and ends the lookup. Any other status
            // code, or an exception, nulls the uuid and falls through to the token request.
            if (config.useIpToms && config.iptomsBaseUrl != null) {
                val ipTomsUseCase = useCase.ipTomsUseCase
                val ipTomsUrl: String = config.iptomsBaseUrl
                var uuid: String? = UUID.randomUUID().toString()
                val ipTomsApi = ipTomsUseCase.api as IpTomsApiImpl
                val ipTomsRequest = Request.Builder()
                    .url(ipTomsUrl.trimEnd('/') + "/" + uuid)
                    .get()
                    .build()
                try {
                    if (ipTomsApi.client.newCall(ipTomsRequest).execute().use { it.code } != 200) {
                        uuid = null
                    }
                } catch (error: Exception) {
                    AccountGlobals.logger?.log(
                        SSOLog.Error(
                            "Error on call ipTomsUrl $ipTomsUrl: ${error.message}",
                            SSOLogCategory.HTTP_CLIENT,
                            error
                        )
                    )
                    uuid = null
                }
                if (!uuid.isNullOrEmpty()) {
                    callback.invoke(HheParams(ipTomsHint = uuid))
                    return
                }
            }

            // Reached when ipToms is disabled, has no base URL, or did not answer 200.
            val hheTokenApi = useCase.hheTokenApi as HheTokenApiImpl
            val token: String? = try {
                val tokenRequest = Request.Builder().url(hheTokenApi.url).build()
                // The whole response body is taken as the token, whatever the status code.
                hheTokenApi.client.newCall(tokenRequest).execute().body?.string()
            } catch (error: Exception) {
                AccountGlobals.logger?.log(
                    SSOLog.Error(
                        "Error on fetch HHE token: ${error.message}",
                        SSOLogCategory.HTTP_CLIENT,
                        error
                    )
                )
                null
            }
            // The body must be exactly five groups of 8, 4, 4, 4 and 12 word characters. Anything
            // else, including a trailing newline, becomes null.
            val validToken = token?.takeIf {
                it.matches(Regex("\\w{8}-\\w{4}-\\w{4}-\\w{4}-\\w{12}"))
            }
            // An HheParams is delivered even when no valid token was found, in which case hheHint
            // is null.
            callback.invoke(HheParams(hheHint = validToken))
        }
    }
}
