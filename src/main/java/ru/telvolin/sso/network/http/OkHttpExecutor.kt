/*
 * Runs an HttpRequest synchronously through OkHttp and flattens the outcome into an HttpResponse,
 * logging each call through the global logger when one is set. Headers are copied as given, and a
 * JSON-typed body is attached only for POST and PUT. Failures after the request is built are
 * logged and returned as a 500 with an empty body and null headers, so callers cannot tell them
 * from a real server 500.
 */
package ru.telvolin.sso.network.http

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.utils.SsoUtils

class OkHttpExecutor(private val okClient: OkHttpClient) : HttpMarker {

    private val jsonMediaType = "application/json".toMediaType()

    fun execute(request: HttpRequest): HttpResponse {
        val httpRequest = Request.Builder().url(request.url)
        request.headers.forEach { (name, value) -> httpRequest.addHeader(name, value) }
        // Other methods go out as GET, the builder's default, and their body is ignored.
        if (request.method == "POST" || request.method == "PUT") {
            httpRequest.method(request.method, request.body?.toRequestBody(jsonMediaType))
        }

        try {
            val response = okClient.newCall(httpRequest.build()).execute()

            // Bearer tokens must not reach the log
            val loggedHeaders = request.headers.mapValues { (name, value) ->
                if (name.equals("Authorization", ignoreCase = true)) "***" else value
            }

            AccountGlobals.logger?.log(
                SSOLog.Debug(
                    "[${request.method}](${SsoUtils.formatResponseStatus(response)}) ${request.url}\r\nHEADERS: $loggedHeaders",
                    SSOLogCategory.HTTP_CLIENT
                )
            )

            return HttpResponse(
                body = response.body?.string() ?: "",
                responseCode = response.code,
                responseMessage = response.message,
                headers = response.headers.names().associateWith { response.headers[it] }
            )

        } catch (e: Exception) {
            AccountGlobals.logger?.log(
                SSOLog.Error("[${request.method}] ${request.url} (${e.message})", SSOLogCategory.HTTP_CLIENT, e)
            )

            return HttpResponse(
                body = "",
                responseCode = 500,
                responseMessage = "",
                headers = null
            )
        }

    }
}
