/*
 * Builds the Retrofit service the repository calls. getPaySdkApiService sets up an OkHttp client
 * with timeouts, a request interceptor and optional body logging, and puts Retrofit with Gson on
 * top. A local call adapter turns each service method into a Single or Observable that runs one
 * blocking request per subscription.
 */
package ru.telvolin.paysdkcore.data.network

import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.telvolin.paysdkcore.data.api.PaySdkApiService

/** Builds the Retrofit client of the gateway for one [MTSPaySdkEnvironment]. */
internal class PaySdkRestClient(private val environment: MTSPaySdkEnvironment) {

    /**
     * Builds a new client and service on every call. The base URL is read at this point, and
     * Retrofit rejects one that does not end in a slash.
     */
    fun getPaySdkApiService(): PaySdkApiService {
        val client = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(RequestInterceptor())
            .apply {
                // Added after RequestInterceptor, so the log shows requests as that interceptor
                // left them.
                if (environment.showLog) {
                    addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                }
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(environment.baseUrl)
            .client(client)
            .addCallAdapterFactory(RxCallAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PaySdkApiService::class.java)
    }

    /** Runs a call as a Single or an Observable of its body; a non-2xx answer fails with HttpException. */
    private object RxCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            val raw = getRawType(returnType)
            // Returning null lets Retrofit try other factories for any other return type.
            if (raw != Single::class.java && raw != Observable::class.java) return null
            // For example, CardInfoResponse for Single<CardInfoResponse>. A raw Single without a
            // type argument fails this cast.
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, Any> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any>): Any {
                    val single = Single.fromCallable {
                        // A Retrofit Call runs only once, so each subscription clones it; execute
                        // blocks the subscribing thread.
                        val response = call.clone().execute()
                        if (!response.isSuccessful) throw HttpException(response)
                        // RxJava cannot emit null, so an empty body becomes Unit.
                        response.body() ?: Unit
                    }
                    // As an Observable it emits that one value and then completes.
                    return if (raw == Single::class.java) single else single.toObservable()
                }
            }
        }
    }

    private companion object {
        const val TIMEOUT_SECONDS = 60L
    }
}
