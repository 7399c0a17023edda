/*
 * An OkHttp interceptor that adds a bearer Authorization header to each request when the token
 * cache yields a token. It also adds x-slaveId when a slave id was given.
 */
package ru.telvolin.support_chat

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val tokenProvider: IdTokenCache,
    private val slaveId: String?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = tokenProvider.getToken(false)
        if (token != null) {
            val requestBuilder = request.newBuilder()
            val s = "Bearer $token"
            val k = "Authorization"
            requestBuilder.addHeader(k, s)
            if (slaveId != null) {
                requestBuilder.addHeader("x-slaveId", slaveId)
            }
            val newRequest = requestBuilder.build()
            return chain.proceed(newRequest)
        }
        // With no token, the request is sent as it came, with no auth headers.
        return chain.proceed(request)
    }
}
