/*
 * Detects a Robolectric run from the build fingerprint and renders a network call as a curl
 * command line, appending the access token when the request needs authentication.
 */
package com.zentarix.sdk.network.utils

import android.os.Build

import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.annotation.isAuthRequired

import java.nio.charset.Charset

import okio.Buffer

private val isTestRun = Build.FINGERPRINT == "robolectric"

fun isTestRun() = isTestRun

fun toCurl(call: NetworkCall<*>?, token: String? = null): String {
    // A null call gives an empty string rather than a command.
    if (call == null) return ""

    var response = ""
    response += "curl -X ${call.request().method} "

    // The token is added as an access_token query parameter only when the request requires auth
    // and a token was given.
    val baseUrl = if (call.request().isAuthRequired() && token != null) {
        call.request().url.newBuilder()
            .addQueryParameter("access_token", token)
            .build()
    } else {
        call.request().url
    }

    response += baseUrl.toString()
    if (call.request().body != null) {
        val buffer = Buffer()
        checkNotNull(call.request().body).writeTo(buffer)
        val charset: Charset = Charset.defaultCharset()
        response += " -d '${buffer.readString(charset)}'"
    }

    call.request().headers
        .takeIf { it.size > 0 }
        ?.let { headers ->
            headers.names().map { name ->
                name to headers[name]
            }
        }?.forEach { (key, value) ->
            response += " -H '$key:$value'"
        }

    return response
}
