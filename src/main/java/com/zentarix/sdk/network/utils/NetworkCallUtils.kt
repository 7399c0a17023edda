package com.zentarix.sdk.network.utils

import com.zentarix.sdk.network.networkcall.NetworkCall

import java.io.ByteArrayOutputStream

import okio.Buffer

object NetworkCallUtils {
    /**
     * The method determines whether a call to the authentication server is
     * a refresh token request (an access token request with a body containing
     * refresh_token and no password)
     */
    @JvmStatic
    fun isRefreshTokenRequest(call: NetworkCall<*>): Boolean {
        // Checked first, so the body is read only for token calls.
        if (!isAccessTokenRequest(call)) return false

        val buffer = Buffer()
        val out = ByteArrayOutputStream()
        // Without a body the buffer stays empty, giving "" and so false.
        call.request().body?.writeTo(buffer)

        buffer.writeTo(out)
        val body = String(out.toByteArray())
        // This is a plain substring test on the whole body, so "password" anywhere, even inside a
        // value, rules the call out.
        return body.contains("refresh_token") && !body.contains("password")
    }

    /**
     * The method determines whether a call to the authentication server is
     * an access token request (path contains /auth/oauth/token)
     */
    @JvmStatic
    fun isAccessTokenRequest(call: NetworkCall<*>): Boolean {
        return path(call.request().url).contains("/auth/oauth/token")
    }
}
