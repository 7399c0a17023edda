/*
 * Asks a camera backend whether a named feature is enabled for one agreement, using a raw
 * HttpsURLConnection rather than a Retrofit client. The public method hands off to a private one
 * that runs on the IO dispatcher. That method builds the URL from app config and the base-URL
 * interceptor, sends the session headers, and parses the JSON body with Gson. Statuses of 400 and
 * above become the app's exception type.
 */
package ru.dortavo.smarthome.features.camera.data

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.HttpException
import retrofit2.Response
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.client.noopHostnameVerifier
import ru.dortavo.smarthome.core.network.client.noopSslSocketFactory
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor
import ru.dortavo.smarthome.core.utils.gson.isWildcard
import ru.dortavo.smarthome.core.utils.gson.removeTypeWildcards
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import timber.log.Timber

class LandedexCameraFeatureToggles @Inject constructor(
    private val authRepository: AuthenticationRepository,
    private val appConfig: AppConfig,
    private val networkStatusProvider: NetworkStatusProvider,
    private val changeBaseUrlInterceptor: ChangeBaseUrlInterceptor,
) {

    /**
     * Suspends until the request finishes. It returns true only for a 200 response whose success
     * flag is true and whose data map holds true under the agreement id.
     */
    suspend fun isFeatureAvailable(
        feature: String,
        agreementPublicId: String
    ): Boolean {
        return requestByUrlConnection(feature, agreementPublicId)
    }

    private suspend fun requestByUrlConnection(
        feature: String,
        agreementPublicId: String
    ): Boolean = onIO {
        val uri = Uri.parse(appConfig.landedexCameraUrl)
        // For feature "x" and agreement "a1", this gives
        // base/v11/feature-toggles/features/x/availability/by-agreement?agreementQueries=a1.
        // appendPath encodes the feature name, while the encoded segments keep their slashes.
        val newUri = uri.buildUpon()
            .appendPath("v11")
            .appendEncodedPath("feature-toggles/features")
            .appendPath(feature)
            .appendEncodedPath("availability/by-agreement")
            .appendQueryParameter("agreementQueries", agreementPublicId)
            .build()

        // The built path goes through the interceptor, which may drop segments. Only that path and
        // the already encoded query are placed onto the base URI the interceptor gives for the
        // configured one.
        val pathSegments = newUri.pathSegments
            .let { changeBaseUrlInterceptor.excludePathSegmentsIfNeeded(it, true) }
        val newUrl = changeBaseUrlInterceptor.getLandedexBaseUri(uri).buildUpon()
            .path(pathSegments)
            .encodedQuery(newUri.encodedQuery)
            .build()
            .toString()

        // The cast needs an https URL. A plain http base would throw ClassCastException here,
        // outside runCatching.
        val httpsConnection = (URL(newUrl).openConnection() as HttpsURLConnection).apply {
            setRequestProperty("Access-Token", authRepository.sessionToken)
            setRequestProperty("App", "7")
            setRequestProperty("AppId", "7")
            setRequestProperty("Accept-Language", "ru")
            if (appConfig.isDebuggable) {
                hostnameVerifier = noopHostnameVerifier
                sslSocketFactory = noopSslSocketFactory
            }
            // Both values are milliseconds, so one minute each for connecting and for reading.
            connectTimeout = 60_000
            readTimeout = 60_000
        }

        // Every failure is rethrown by getOrThrow. The connection is disconnected first in every case.
        runCatching {
            httpsConnection.connect()

            if (httpsConnection.responseCode == HttpURLConnection.HTTP_OK) {
                // The token's type is a plain class, not a ParameterizedType, so the else branch
                // is the one taken.
                val type = object : TypeToken<FeatureAvailabilityResponse>() {}.type
                val responseType: Type = if (type is ParameterizedType && type.isWildcard()) {
                    type.rawType
                } else {
                    removeTypeWildcards(type)
                }
                val resExample: FeatureAvailabilityResponse =
                    InputStreamReader(httpsConnection.inputStream).use { reader ->
                        Gson().fromJson<FeatureAvailabilityResponse>(reader, responseType)
                    }
                Timber.d("<-- ${httpsConnection.responseCode} $newUri body - $resExample")
                // For example, {"success":true,"data":{"a1":true}} gives true for agreement a1. A
                // missing key, false or the string "true" gives false, since the value is compared
                // with Boolean true.
                resExample.success && resExample.data[agreementPublicId] == true
            } else {
                // Statuses other than 200 but below 400 fall through to false without throwing.
                if (httpsConnection.responseCode >= 400) {
                    // Retrofit's Response.error accepts only codes of 400 or more, which the check
                    // above guarantees. A null errorStream yields an empty body.
                    val errorBody = httpsConnection.errorStream?.use {
                        Buffer().readFrom(it)
                            .asResponseBody(contentLength = httpsConnection.contentLength.toLong())
                    } ?: "".toResponseBody()
                    // The mapped exception is thrown inside runCatching and then rethrown by
                    // getOrThrow.
                    throw SmartHomeExceptions.throwableCast(
                        HttpException(Response.error<Any>(httpsConnection.responseCode, errorBody)),
                        null,
                        networkStatusProvider
                    )
                }
                false
            }
        }.onFailure {
            // Release the connection when the request was cancelled
            if (it is CancellationException) {
                httpsConnection.disconnect()
            }
        }.also { httpsConnection.disconnect() }.getOrThrow()
    }

    /**
     * Only success and data decide the result. msg and codeDescription appear only in the logged
     * toString.
     */
    private data class FeatureAvailabilityResponse(
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("data")
        val data: Map<String, Any>,
        @SerializedName("msg")
        val msg: String?,
        @SerializedName("codeDescription") val codeDescription: String?,
    )
}
