/*
 * An OkHttp interceptor for v4 requests. It appends the session token from zentarixNetworkSdk as a
 * query parameter when the request needs auth, then sends the request. If the response came from a
 * 302 that changed the HTTP method, it resends the request with the original method and body.
 */
package com.zentarix.sdk.network.service.v4

import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.annotation.isAuthRequired

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class Api4RequestInterceptor(
    private val zentarixNetworkSdk: ZentarixNetworkSdk,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // When no parameter is added, building this yields a request equal to the original.
        val requestBuilder = request.newBuilder()

        if (request.isAuthRequired()) {
            addSessionId(request, requestBuilder)
        }

        return forceRedirectMethod(chain, chain.proceed(requestBuilder.build()))
    }

    private fun addSessionId(
        request: Request,
        requestBuilder: Request.Builder,
    ) {
        val url = request.url
        val paths = url.pathSegments
        val firstPart = paths.firstOrNull()
        val isSharedClips = firstPart == "shared_clips"
        // `shared_clips` requests use the `session` param, except GET requests with a nested path
        val isSessionSpecialRequest = isSharedClips &&
            (request.method.uppercase() != "GET" || paths.size == 1)

        // For example, POST /shared_clips/abc and GET /shared_clips use "session". GET
        // /shared_clips/abc and any path not starting with shared_clips use "sessionId".
        val sessionParamName = if (isSessionSpecialRequest) oddSessionIdParam else commonSessionIdParam
        // A parameter already present is left as is and not duplicated.
        if (url.queryParameter(sessionParamName) != null) {
            return
        }

        val newUrl = url.newBuilder()
            .addQueryParameter(sessionParamName, zentarixNetworkSdk.accessTokenId)
            .build()

        requestBuilder.url(newUrl)
    }

    // After a 302 redirect that changed the method, resends the request with the original method and body
    private fun forceRedirectMethod(
        chain: Interceptor.Chain,
        originResponse: Response,
    ): Response {
        val priorResponse = originResponse.priorResponse
        val originRequest = originResponse.request

        // Only the immediately prior response is checked. When following a 302, OkHttp can turn a
        // non-GET method into GET and drop the body.
        if (priorResponse != null &&
            priorResponse.code == 302 &&
            priorResponse.request.method != originRequest.method
        ) {
            val priorRequest = priorResponse.request
            val redirectedRequest =
                originRequest
                    .newBuilder()
                    .method(priorRequest.method, priorRequest.body)
                    .build()
            // The first response must be closed before proceeding again, so that its connection
            // and body are released.
            originResponse.close()
            // The retried request keeps the redirected URL and headers but restores the
            // pre-redirect method and body.
            return chain.proceed(redirectedRequest)
        }

        return originResponse
    }

    companion object {
        const val commonSessionIdParam = "sessionId"
        const val oddSessionIdParam = "session"
    }
}
