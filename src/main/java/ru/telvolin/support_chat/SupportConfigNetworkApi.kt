/*
 * Turns HTTP responses for the support config into result wrappers. errorFromResponse logs the
 * status code and wraps it as an exception message. parseResponse reads the body as JSON into
 * SupportConfigDto and returns a success; on malformed JSON it logs the error and returns an error
 * result. The constructor's client, URL config, product id and logger are exposed internally
 * through getters.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import okhttp3.OkHttpClient
import okhttp3.Response

import ru.telvolin.support_chat.data.network.dto.SupportConfigDto
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class SupportConfigNetworkApi(private val httpClient: OkHttpClient,
                              private val gson: Gson,
                              private val urlProvider: ChatUrlConfig,
                              private val userDataWrapper: UserDataWrapper,
                              private val productId: String,
                              private val logger: ChatLogger?) {

    fun errorFromResponse(response: Response): ErrorResult {
        logger?.d(message = "Loading config error: ${response.code}", tag = "SupportConfigNetworkApi")
        // The status code, for example 404, becomes the exception message "404".
        return ErrorResult(WrappedException(Exception(response.code.toString())))
    }

    fun parseResponse(response: Response): ResultWrapper {
        return try {
            // OkHttp's string() consumes the body, so one response can be parsed only once.
            val responseBody = response.body?.string()
            // Gson returns null for a null or empty body, so !! throws NullPointerException there;
            // only JsonSyntaxException becomes ErrorResult.
            val config = gson.fromJson(responseBody, SupportConfigDto::class.java)!!
            SuccessResult(config)
        } catch (e: JsonSyntaxException) {
            logger?.d(message = "Loading config error: ${e.stackTraceToString()}", tag = "SupportConfigNetworkApi")
            ErrorResult(WrappedException(Exception(e)))
        }
    }

    internal val okHttpClient: OkHttpClient get() = httpClient

    internal val hostProvider: ChatUrlConfig get() = urlProvider

    internal val productName: String get() = productId

    internal val chatLogger: ChatLogger? get() = logger
}
