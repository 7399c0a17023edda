package ru.telvolin.support_chat

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import ru.telvolin.support_chat.data.network.dto.AppealCloseOperationDto
import ru.telvolin.support_chat.data.network.dto.AppealDto
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * Network API for fetching and closing appeals on the server.
 *
 * Encapsulates low-level HTTP communication with the appeals endpoint.
 *
 * @property okHttpClient OkHttp client for executing network requests.
 * @property gson Gson instance for JSON deserialization.
 * @property idTokenRepository Repository of identity tokens.
 * @property urlProvider Provider of the appeals server host.
 * @property productId Service name sent with the appeals request.
 * @property logger Optional logger for debug and error output.
 */
class AppealsNetworkApi(
    private val okHttpClient: OkHttpClient,
    internal val gson: Gson,
    private val idTokenRepository: IdTokenCache,
    internal val urlProvider: ChatUrlConfig,
    internal val productId: String,
    internal val logger: ChatLogger?
) {

    /**
     * Volatile makes a write from one thread visible to reads on other threads.
     */
    @Volatile
    var cancelled: Boolean = false

    /**
     * Builds a GET request for the appeals list.
     *
     * @param page Page number for pagination, or null to omit the page parameter.
     * @return Request for the appeals endpoint.
     */
    fun buildAppealsRequest(page: Int?): Request {
        val url = HttpUrl.Builder()
            .scheme("https")
            .host(urlProvider.getHost())
            .addPathSegment("my-appeals")
            .addPathSegment("api")
            .addPathSegment("appeals")
            .addQueryParameter("serviceName", productId)

        // With a null page the query carries only serviceName.
        if (page != null) {
            url.addQueryParameter("page", page.toString())
        }
        return Request.Builder()
            .url(url.build())
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .get()
            .build()
    }

    /**
     * Executes an appeals list request.
     *
     * @param request Request built for the appeals endpoint.
     * @return [ChatResult] containing list of [AppealDto] on success,
     *         or error details on failure.
     */
    fun fetchAppeals(request: Request): ChatResult<Any> {
        // Only IOException is caught here; anything else thrown below leaves this method.
        try {
            logger?.d(message = request.describe(), tag = "AppealsNetworkApi")
            // use closes the response on every exit path, including the returns inside the lambda.
            okHttpClient.newCall(request).execute().use { response ->
                logger?.d(message = "$response", tag = "AppealsNetworkApi")
                // In OkHttp, isSuccessful means a status code of 200 to 299.
                return if (response.isSuccessful) {
                    parseAppeals(response)
                } else {
                    handleErrorResponse(response)
                }
            }
        } catch (error: IOException) {
            logger?.d(message = "Loading appeals error: ${error.stackTraceToString()}", tag = "AppealsNetworkApi")
            return ChatResult.Error(WrappedException(error))
        }
    }

    /**
     * Parses successful response containing list of appeals.
     */
    fun parseAppeals(response: Response): ChatResult<Any> {
        val data = try {
            // A null or empty body makes Gson return null, which reads as no appeals.
            gson.fromJson(response.body?.string(), Array<AppealDto>::class.java) ?: emptyArray()
        } catch (error: JsonSyntaxException) {
            logger?.d(message = "Loading appeals error: ${error.stackTraceToString()}", tag = "AppealsNetworkApi")
            // A parse failure is wrapped in a plain Exception, while a transport IOException is
            // wrapped directly.
            return ChatResult.Error(WrappedException(Exception(error)))
        }
        return ChatResult.Success(data.asList())
    }

    /**
     * Handles error response from the server.
     */
    fun handleErrorResponse(response: Response): ChatResult.Error {
        // A 401 maps to EmptyItem so callers can tell it apart. Any other code becomes the message
        // text, for example "500".
        if (response.code == 401) {
            logger?.d(message = "Loading appeals error: Unauthorized", tag = "AppealsNetworkApi")
            return ChatResult.Error(WrappedException(EmptyItem()))
        } else {
            logger?.d(message = "Loading appeals error: ${response.code}", tag = "AppealsNetworkApi")
            return ChatResult.Error(WrappedException(Exception(response.code.toString())))
        }
    }

    /**
     * Executes an appeal closing request.
     *
     * @param request Request closing the appeal.
     * @return [ChatResult] containing closure response or error details.
     */
    @Suppress("MagicNumber")
    fun closeAppeal(request: Request): ChatResult<Any> {
        try {
            logger?.d(message = request.describe(), tag = "AppealsNetworkApi")
            okHttpClient.newCall(request).execute().use { response ->
                logger?.d(message = "$response", tag = "AppealsNetworkApi")
                if (response.isSuccessful) {
                    val data = try {
                        // Without !!, a null or empty body here yields Success(null).
                        gson.fromJson(response.body?.string(), AppealCloseOperationDto::class.java)
                    } catch (error: JsonSyntaxException) {
                        logger?.d(message = "Appeal closing error: ${error.stackTraceToString()}", tag = "AppealsNetworkApi")
                        return ChatResult.Error(WrappedException(Exception(error)))
                    }
                    return ChatResult.Success(data)
                } else {
                    // A 401 gets the same EmptyItem mapping as in handleErrorResponse.
                    if (response.code == 401) {
                        logger?.d(message = "Appeal closing error: Unauthorized", tag = "AppealsNetworkApi")
                        return ChatResult.Error(WrappedException(EmptyItem()))
                    } else {
                        logger?.d(message = "Appeal closing error: ${response.code}", tag = "AppealsNetworkApi")
                        return ChatResult.Error(WrappedException(Exception(response.code.toString())))
                    }
                }
            }
        } catch (error: IOException) {
            logger?.d(message = "Loading appeals error: ${error.stackTraceToString()}", tag = "AppealsNetworkApi")
            return ChatResult.Error(WrappedException(error))
        }
    }

    internal val tokenProvider: IdTokenCache get() = idTokenRepository
}
