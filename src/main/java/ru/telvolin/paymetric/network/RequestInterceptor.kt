package ru.telvolin.paymetric.network

import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import ru.telvolin.paymetric.MTSPayMetric

/**
 * Перехватчик запросов c телом сообщения в формате json.
 * Добавляет в запросы следующие хедеры:
 *
 * "Content-Type" - "application/json"
 *
 * "Requestor-Type" - "SDK Android"
 *
 * "Requestor-Version" - "3.x.x"
 *
 *  "Requestor-Name" - appInfo приложения, будет добавлено только если appInfo не null
 *
 *  "Request-Id" - генерируется новое значение UUID, если хедер ещё не задан
 */
class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestedRequest = originalRequest.newBuilder()
            .apply {
                // Read on every call, so a change to appInfo applies from the next request. When
                // it is null, no Requestor-Name header is sent.
                val appInfo = MTSPayMetric.appInfo
                // OkHttp's header() replaces any value the caller set, so these three headers
                // always carry the values given here.
                header(HEADER_CONTENT_TYPE, CONTENT_TYPE)
                header(HEADER_REQUESTOR_TYPE, CONTENT_REQUESTOR_TYPE)
                header(HEADER_REQUESTOR_VERSION, "3.7.4")
                if (appInfo != null) {
                    header(HEADER_REQUESTOR_NAME, appInfo)
                }
                // An id set by the caller is kept. Otherwise each request gets a new random UUID.
                if (chain.request().headers[HEADER_REQUEST_ID] == null) {
                    header(HEADER_REQUEST_ID, getRequestId())
                }
            }
            .build()
        return chain.proceed(requestedRequest)
    }

    companion object {
        private const val CONTENT_TYPE = "application/json"
        private const val CONTENT_REQUESTOR_TYPE = "SDK Android"
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val HEADER_REQUESTOR_TYPE = "Requestor-Type"
        private const val HEADER_REQUESTOR_NAME = "Requestor-Name"
        private const val HEADER_REQUESTOR_VERSION = "Requestor-Version"
        private const val HEADER_REQUEST_ID = "Request-Id"
    }


    private fun getRequestId(): String {
        return UUID.randomUUID().toString()
    }
}
