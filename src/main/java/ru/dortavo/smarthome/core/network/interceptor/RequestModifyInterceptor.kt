/*
 * Adds shared headers to every request. It sets a JSON Content-Type when none is present, a
 * User-Agent built from the app version, OS release, install referrer and device, the given device
 * id, and a fresh random Trace-Id. The headers go on a copy of the original request that keeps its
 * method and body, and the copy is passed on down the chain.
 */
package ru.dortavo.smarthome.core.network.interceptor

import android.os.Build

import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestModifyInterceptor(
    private val versionName: String,
    private val versionCode: Int,
    private val installReferrer: String,
    private val deviceId: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val isContentHeaderPresent = originalRequest.header("Content-Type") != null
        val builder = originalRequest.newBuilder()
        if (!isContentHeaderPresent) builder.header("Content-Type", "application/json")
        addUserAgentHeader(builder)
        addDeviceIdHeader(builder)

        addTraceIdHeader(builder)

        val newRequest = builder
            .method(originalRequest.method, originalRequest.body)
            .build()
        return chain.proceed(newRequest)
    }

    private fun addUserAgentHeader(builder: Request.Builder) {
        // header() replaces any User-Agent the caller already set.
        builder.header(USER_AGENT, resolveUserAgentInfo())
    }

    private fun addDeviceIdHeader(builder: Request.Builder) {
        builder.header(DEVICE_ID, deviceId)
    }

    private fun addTraceIdHeader(builder: Request.Builder) {
        // A new UUID is made on each intercept call, so every request carries its own id.
        val traceId = UUID.randomUUID().toString()
        builder.header(TRACE_ID, traceId)
    }

    private fun resolveUserAgentInfo(): String {
        // For versionName 1.2 and versionCode 34, this gives 1.2(34).
        val appVersion = "$versionName($versionCode)"
        val platform = "Android ${Build.VERSION.RELEASE}"
        val device = "${Build.MANUFACTURER} ${Build.MODEL}"
        return "AppName: SmartHome; AppVersion: $appVersion; Platform: $platform; Store: $installReferrer; Device: $device"
            .toHeaderSafe()
    }

    private fun String.toHeaderSafe(): String =
        map { if (it == '\t' || it in '\u0020'..'\u007e') it else '?' }.joinToString("")

    private companion object {
        const val USER_AGENT = "User-Agent"
        const val DEVICE_ID = "Device-Id"
        const val TRACE_ID = "Trace-Id"
    }
}
