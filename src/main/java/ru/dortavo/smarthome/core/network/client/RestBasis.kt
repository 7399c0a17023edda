/*
 * Builds the shared HTTP stack. okHttpBasis returns an OkHttpClient builder with TLS, timeouts and
 * optional logging already set, and createRetrofit turns any Call.Factory into a Retrofit
 * instance. That instance gets a Gson converter and an ErrorCastAdapterFactory that wraps each
 * service call adapter. createRetrofit always passes its Gson through gson(), so the number
 * strategy and nullable adapter factory are applied even to the default Gson(). The constants hold
 * timeouts, header names and service path prefixes.
 */
package ru.dortavo.smarthome.core.network.client

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.NullableTypeAdapterFactory
import ru.dortavo.smarthome.core.network.error.ErrorCastAdapterFactory
import ru.dortavo.smarthome.core.network.error.ExceptionHandler
import ru.dortavo.smarthome.core.utils.gson.GsonConfig

object RestBasis {
    /**
     * Milliseconds, used alike for the read, connect and write timeouts, so each is 60 seconds.
     */
    const val TIMEOUT = 60_000L
    const val TOKEN_TYPE = "Bearer"

    const val AUTHORIZATION_HEADER = "Authorization"
    const val HEADER_APP = "App"
    const val HEADER_APP_ID = "AppId"
    const val HEADER_APP_ID_VALUE = "7"
    const val ACCESS_TOKEN_HEADER = "Access-Token"

    const val LANDEDEX_API_VERSION = "v11"

    fun okHttpBasis(isDebug: Boolean): OkHttpClient.Builder {
        // Only MODERN_TLS is allowed, so cleartext and older TLS connections are refused.
        val builder = OkHttpClient().newBuilder()
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
            .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)

        // BODY logs full request and response bodies, so the interceptor is added only when
        // isDebug is true.
        if (isDebug) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }

        // The builder is returned unbuilt so callers can add their own interceptors before calling
        // build().
        return builder
    }

    fun createRetrofit(
        baseUrl: String,
        callFactory: Call.Factory,
        exceptionHandler: ExceptionHandler?,
        gson: Gson = Gson(),
        networkStatusProvider: NetworkStatusProvider,
    ): Retrofit {
        // Retrofit asks ErrorCastAdapterFactory first for every service method, and it delegates
        // to the other registered adapters.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .callFactory(callFactory)
            .addConverterFactory(GsonConverterFactory.create(this.gson(gson)))
            .addCallAdapterFactory(ErrorCastAdapterFactory(exceptionHandler, networkStatusProvider))
            .build()
    }

    /**
     * Returns a new instance and leaves from unchanged, since newBuilder copies its configuration.
     */
    fun gson(from: Gson): Gson {
        return from
            .newBuilder()
            .setObjectToNumberStrategy(GsonConfig.DEFAULT_NUMBER_PARSE_STRATEGY)
            .registerTypeAdapterFactory(NullableTypeAdapterFactory(true, true, true))
            .create()
    }


    object Services {
        const val GEO = "geo/api/v1"
        const val PROVIDER = "provider/api/v1"
        const val SECURITY = "security/api/v1"

        const val ADMIN = "iot-admin-panel/api/v1/admin"
    }

}
