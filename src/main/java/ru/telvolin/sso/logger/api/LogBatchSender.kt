package ru.telvolin.sso.logger.api

import com.google.gson.Gson
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.data.HttpException
import ru.telvolin.sso.logger.LogMessage
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.network.http.HttpRequest
import ru.telvolin.sso.network.http.OkHttpExecutor
import ru.telvolin.sso.utils.SsoUtils

/**
 * Sends a **batch** of log messages in a single HTTP request.
 *
 * @param httpClient HTTP client used to send the request.
 */
public class LogBatchSender(
    /**
     * Underlying HTTP executor.
     */
    private val httpClient: OkHttpExecutor,
) : LogSender {
    /**
     * Serialises [items] to JSON, adds auth headers, and POSTs them to the log collector.
     *
     * @param items list of log entries; ignored if the list is empty.
     * @throws HttpException if the response code is not 200 or 201.
     */
    @Throws(HttpException::class)
    override fun send(items: ArrayList<LogMessage>) {
        try {
            // An empty list sends nothing and returns without throwing.
            if (items.isNotEmpty()) {
                // The whole batch is sent under the first item's clientId, so callers should group
                // items by clientId.
                val clientId = items.first().clientId
                val body = Gson().toJson(items)
                val headers = mapOf(
                    "Content-Type" to "application/json"
                ) + SsoUtils.commonHeaders(clientId)
                val httpRequest = HttpRequest(
                    method = "POST",
                    url = "https://${AccountGlobals.logHost}/batch",
                    headers = headers,
                    body = body
                )
                val response = httpClient.execute(httpRequest)
                // Only 200 and 201 count as delivered. Any other code, 204 included, is thrown as
                // HttpException.
                if (response.responseCode !in SUCCESS_CODES) {
                    throw HttpException(
                        "Bad response code (${response.responseCode}, ${response.responseMessage})\r\n\r\n${response.body}",
                        referer = "https://${AccountGlobals.logHost}/batch",
                        headers = response.headers.toString(),
                    )
                }
            }
        } catch (e: Exception) {
            // Serialisation and network failures are reported too. Rethrowing lets the caller
            // still see the failure and decide whether to retry.
            AccountGlobals.ssoLogger?.log(SSOLog.Error("Error on send log", SSOLogCategory.SYSTEM, e))
            throw e
        }
    }

    public companion object {
        /**
         * HTTP response codes treated as successful delivery (201 Created, 200 OK).
         */
        private val SUCCESS_CODES = listOf(201, 200)
    }
}
