/*
 * Holds one build's settings as a single immutable value and converts it to and from one
 * URL-encoded JSON string. serializeValue writes JSON with Gson and then percent-encodes it as
 * UTF-8. deserializeValue undoes those steps in reverse order, so its output matches the value
 * passed to serializeValue.
 */
package ru.dortavo.smarthome

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Gson fills these fields without running this constructor, so a key missing from the JSON leaves
 * its property null, or false for a Boolean, despite the non-null type.
 */
data class AppBuildConfig(
    @SerializedName("backendHost") val backendHost: BackendHost,
    @SerializedName("backendLandedexHost") val backendLandedexHost: BackendLandedexHost,
    @SerializedName("remoteConfigVersion") val remoteConfigVersion: RemoteConfigVersion,
    @SerializedName("mtsSdkPollsConfig") val mtsSdkPollsConfig: MtsSdkConfig,
    @SerializedName("mtsSdkAnalyticsConfig") val mtsSdkAnalyticsConfig: MtsSdkConfig,
    @SerializedName("mtsSdkSosConfig") val mtsSdkSosConfig: MtsSdkConfig,
    @SerializedName("mtsSdkSupportConfig") val mtsSdkSupportConfig: MtsSdkSupportConfig,
    @SerializedName("mtsSdkCheckoutConfig") val mtsSdkCheckoutConfig: MtsSdkCheckoutConfig,
    @SerializedName("mtsSdkPaymentConfig") val mtsSdkPaymentConfig: MtsSdkConfig,
    @SerializedName("buildTypeName") val buildTypeName: String,
    @SerializedName("isSslCheckingEnabled") val isSslCheckingEnabled: Boolean,
    @SerializedName("isAutotestDeeplinkEnabled") val isAutotestDeeplinkEnabled: Boolean,
    @SerializedName("isChuckerEnabled") val isChuckerEnabled: Boolean,
    @SerializedName("isDeveloperScreenEnabled") val isDeveloperScreenEnabled: Boolean,
    @SerializedName("isLoggingEnabled") val isLoggingEnabled: Boolean,
    @SerializedName("isDebuggable") val isDebuggable: Boolean,
    @SerializedName("appVersion") val appVersion: String
) {
    companion object {
        /**
         * One Gson instance is shared by both methods; Gson is thread-safe.
         */
        private val gson = Gson()
        private const val UTF8 = "utf-8"

        fun deserializeValue(value: String): AppBuildConfig {
            // Decoding must come before parsing, because URLEncoder turned spaces into '+' (so "a
            // b" becomes "a+b") and escaped the JSON punctuation.
            return gson.fromJson(URLDecoder.decode(value, UTF8), AppBuildConfig::class.java)
        }

        /**
         * The exception can only arise if the named charset is unsupported.
         */
        @Throws(UnsupportedEncodingException::class)
        fun serializeValue(value: AppBuildConfig): String {
            return URLEncoder.encode(gson.toJson(value), UTF8)
        }
    }
}
