/*
 * Fetches chat history pages over HTTPS with OkHttp and returns them as ResultWrapper values. Both
 * public methods send a GET to api/histories through executeRequest; on a 401, mapped to an
 * EmptyItem error, they call idTokenRepository.getToken(true) and send the same request once more.
 * refreshHistory pages without a direction and stops once a page comes back empty, while
 * loadHistory asks for direction DOWN and clears that stop flag.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import ru.telvolin.support_chat.data.network.dto.HistoryDto
import ru.telvolin.support_chat.data.network.dto.PayloadDto
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class HistoryNetworkApi(
    private val httpClient: OkHttpClient,
    private val gson: Gson,
    private val logger: ChatLogger?,
    private val exceptionMapper: ChatObserver,
    private val idTokenRepository: IdTokenCache,
    private val urlProvider: ChatUrlConfig,
    private val productId: String,
    private val userDataWrapper: UserDataWrapper
) {
    /**
     * Set by refreshHistory after an empty successful page and cleared only by loadHistory; while
     * it is true, refreshHistory returns an empty success with no network call.
     */
    @Volatile private var historyExhausted = false

    suspend fun refreshHistory(lastMessageId: String?): ResultWrapper {
        if (historyExhausted) return SuccessResult(emptyList<PayloadDto>())

        val request = buildRequest(lastMessageId = lastMessageId, direction = null)
        var response = executeRequest(request)

        if (response.error is EmptyItem) {
            idTokenRepository.getToken(true)
            response = executeRequest(request)
        }

        // A 404 also arrives here as an empty success, as does an empty or unparseable body, so
        // each of these marks the history as exhausted too.
        if (response is SuccessResult && (response.data as List<*>).isEmpty()) {
            historyExhausted = true
        }

        return response
    }

    suspend fun loadHistory(lastMessageId: String?): ResultWrapper {
        logger?.d(
            message = "CHAT Api: loadHistory",
            tag = "HistoryNetworkApi"
        )
        historyExhausted = false
        val request = buildRequest(lastMessageId = lastMessageId, direction = "DOWN")
        var response = executeRequest(request)

        if (response.error is EmptyItem) {
            idTokenRepository.getToken(true)
            response = executeRequest(request)
        }

        return response
    }

    private suspend fun executeRequest(request: Request): ResultWrapper =
        try {
            logger?.d(
                message = request.describe(),
                tag = "HistoryNetworkApi"
            )
            val call = httpClient.newCall(request = request)
            val response = call.executeWithRetry(3, 1000L, 15000L)
            logger?.d(
                message = response.toString(),
                tag = "HistoryNetworkApi"
            )

            if (response.isSuccessful) parseResponse(response)
            else response.use { mapErrorResponse(it) }
        } catch (e: IOException) {
            ErrorResult((exceptionMapper as ChatErrorMapper).mapException(e))
        }

    /**
     * pageSize is 20 only for a refresh after a known message. For example, refreshHistory("m1")
     * sends messageId=m1 with pageSize=20, refreshHistory(null) sends pageSize=40, and loadHistory
     * always sends direction=DOWN with pageSize=40.
     */
    private fun buildRequest(lastMessageId: String?, direction: String?): Request =
        Request.Builder()
            .url(
                HttpUrl.Builder().scheme("https").host(urlProvider.host).addPathSegment("api")
                    .addPathSegment("histories").addQueryParameter("channelName", productId)
                    .addQueryParameter("chatVersion", "3.11.0").apply {
                        lastMessageId?.let { addQueryParameter("messageId", it) }
                        direction?.let { addQueryParameter("direction", it) }
                    }
                    .addQueryParameter(
                        "pageSize",
                        if (lastMessageId != null && direction != "DOWN") "20" else "40"
                    ).build()
            ).get().build()

    private fun parseResponse(response: Response): SuccessResult {
        // A null body, a JSON null or malformed JSON all become an empty array, which means an
        // empty success and not an error.
        val dtos = try {
            gson.fromJson(response.body?.string(), Array<HistoryDto>::class.java) ?: emptyArray()
        } catch (e: JsonSyntaxException) {
            emptyArray()
        }
        return SuccessResult(dtos.map { it.toDomain() })
    }

    companion object {
        /**
         * A 401 becomes the EmptyItem error that callers use to trigger the token refresh and
         * retry, and a 404 means there is no history. Any other code becomes a WrappedException
         * whose message is the status code.
         */
        private fun mapErrorResponse(response: Response): ResultWrapper =
            when (response.code) {
                401 -> ErrorResult(EmptyItem().also { Exception(response.code.toString()) })
                404 -> SuccessResult(emptyList<PayloadDto>())
                else -> ErrorResult(WrappedException(Exception(response.code.toString()), 2))
            }
    }
}
