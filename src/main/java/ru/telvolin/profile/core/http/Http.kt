/*
 * Sends the SDK's JSON requests through one OkHttp client that HttpFactory builds lazily and every
 * HttpClient on that factory shares. execute checks the network and calls with the current token.
 * After a 401 it retries once with a refreshed token, and it throws HttpErrorException for any
 * final non-2xx status.
 */
package ru.telvolin.profile.core.http

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.Gson
import ru.telvolin.profile.core.http.exception.HttpErrorException
import ru.telvolin.profile.core.http.exception.NoConnectionException
import ru.telvolin.profile.core.http.request.HttpMethod
import ru.telvolin.profile.core.http.request.HttpRequest
import ru.telvolin.profile.core.http.request.JsonPatchBody
import ru.telvolin.profile.core.net.NetworkChecker
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.tls.TLSProvider

/** A response: status code and body text. */
class HttpResponse(val code: Int, val body: String)

/** Builds the SDK's OkHttp client: the config's timeouts, the SDK's trusted certificates. */
class HttpFactory(
    private val config: HttpClientConfig,
    val networkChecker: NetworkChecker,
    private val tlsProvider: TLSProvider,
) {
    /**
     * Built once on first read, so later changes to config or tlsProvider never reach it. The
     * timeouts are in milliseconds, so a connectTimeout of 15000 is 15 seconds.
     */
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(config.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(config.readTimeout.toLong(), TimeUnit.MILLISECONDS)
            .apply {
                val factory = tlsProvider.getSSLSocketFactory()
                val trust = tlsProvider.getTrustManager()
                // sslSocketFactory needs both values; if either is null the builder keeps OkHttp's
                // default TLS setup.
                if (factory != null && trust != null) sslSocketFactory(factory, trust)
            }
            .build()
    }
}

/**
 * Runs requests with the user's access token. A 401 refreshes the token once and repeats the
 * request; any other non-2xx answer throws HttpErrorException, no network NoConnectionException.
 */
class HttpClient(private val tokenSource: AccessTokenSource, private val factory: HttpFactory) {

    fun execute(request: HttpRequest): HttpResponse {
        if (!factory.networkChecker.isConnected()) throw NoConnectionException()
        var response = call(request, tokenSource.getToken())
        // Only one retry: a second 401 falls through to HttpErrorException(401). A null or empty
        // refreshed token sends the retry without an Authorization header.
        if (response.code == 401) {
            response = call(request, tokenSource.refreshToken())
        }
        if (response.code !in 200..299) throw HttpErrorException(response.code, response.body)
        return response
    }

    private fun call(request: HttpRequest, token: String?): HttpResponse {
        // A JsonPatchBody goes out as the bare array of its operations. With no body, GET sends
        // none and other methods send an empty JSON body, since OkHttp requires a body for POST,
        // PUT and PATCH.
        val body = request.body?.let { gson.toJson(if (it is JsonPatchBody) it.operations else it).toRequestBody(JSON) }
            ?: if (request.method == HttpMethod.GET) null else ByteArray(0).toRequestBody(JSON)
        val builder = Request.Builder().url(request.url).method(request.method.name, body)
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        if (!token.isNullOrEmpty()) builder.header("Authorization", "Bearer $token")
        try {
            factory.client.newCall(builder.build()).execute().use {
                return HttpResponse(it.code, it.body?.string().orEmpty())
            }
        } catch (e: IOException) {
            // An I/O error while offline becomes NoConnectionException; one while online, such as
            // a read timeout, is rethrown as it is.
            if (!factory.networkChecker.isConnected()) throw NoConnectionException()
            throw e
        }
    }

    private companion object {
        val JSON = "application/json".toMediaType()
        val gson = Gson()
    }
}
