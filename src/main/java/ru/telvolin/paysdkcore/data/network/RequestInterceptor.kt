/*
 * Adds the SDK's standard headers to each request in an OkHttp chain, then forwards the rebuilt
 * request. Content type, requestor type and version are always set, while sub-type and name come
 * from PaySdkCore and are added only when non-null. Every request handled by one instance shares
 * its session id.
 */
package ru.telvolin.paysdkcore.data.network

import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import ru.telvolin.paysdkcore.PaySdkCore

class RequestInterceptor: Interceptor {
    /**
     * A UUID with its dashes stripped, leaving 32 hex characters, drawn once when the interceptor
     * is built.
     */
    private val appSessionId = UUID.randomUUID().toString().replace("-", "")
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.header(HEADER_CONTENT_TYPE, CONTENT_TYPE)
        builder.header(HEADER_REQUESTOR_TYPE, CONTENT_REQUESTOR_TYPE)
        PaySdkCore.getRequestorSubType()?.let {
            builder.header(HEADER_REQUESTOR_SUB_TYPE, it)
        }
        PaySdkCore.getAppInfo()?.let {
            builder.header(HEADER_REQUESTOR_NAME, it)
        }
        builder.header(HEADER_REQUESTOR_VERSION, "3.7.4")
        builder.header(CONTENT_APP_SESSION_ID, appSessionId)
        // Checks the original request because builder.header would replace a Request-Id the caller
        // already set.
        if (chain.request().header(HEADER_REQUEST_ID) == null) {
            builder.header(HEADER_REQUEST_ID, getRequestId())
        }
        return chain.proceed(builder.build())
    }

    private fun getRequestId(): String {
        return UUID.randomUUID().toString()
    }

    companion object {
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val HEADER_REQUESTOR_TYPE = "Requestor-Type"
        private const val HEADER_REQUESTOR_SUB_TYPE = "Requestor-Sub-Type"
        private const val HEADER_REQUESTOR_NAME = "Requestor-Name"
        private const val HEADER_REQUESTOR_VERSION = "Requestor-Version"
        private const val CONTENT_TYPE = "application/json"
        private const val CONTENT_REQUESTOR_TYPE = "SDK Android"
        private const val HEADER_REQUEST_ID = "Request-Id"
        private const val CONTENT_APP_SESSION_ID = "App-Session-id"
    }
}
