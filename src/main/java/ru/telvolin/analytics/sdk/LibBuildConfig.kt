/*
 * Answers the AppConfig queries with fixed values, the SDK version constants, or values read from
 * MtsAnalyticsConfig2 and the debug flag.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

/** The SDK's build facts and the flow's fixed settings, as the API reports them. */
class LibBuildConfig(private val config: MtsAnalyticsConfig2, private val debug: Boolean) : AppConfig {
    override fun isLocationEnabled() = true
    /**
     * Offline exactly when network traffic is disabled in the config.
     */
    override fun isOffline() = !config.networkTrafficEnabled
    override fun isPushEnabled() = false
    override fun isTracking() = true
    override fun getAppVersion() = VERSION_NAME
    override fun getBuildNumber() = VERSION_CODE.toString()
    override fun isCompressionEnabled() = false
    override fun isCrashReporting() = config.crashReportingEnabled
    override fun getEndpoint() = config.collectorUrl
    override fun isBackgroundEnabled() = true
    override fun isSessionEnabled() = true
    /**
     * The host part of collectorUrl, or an empty string when the URL has none.
     */
    override fun getHost(): String = android.net.Uri.parse(config.collectorUrl).host.orEmpty()
    /**
     * No retry cap is set here.
     */
    override fun getRetryCount() = Int.MAX_VALUE
    override fun getToken() = ""
    override fun reset() = Unit
    override fun getRegion() = ""
    override fun getUserId() = ""
    override fun getKey() = config.flowId
    override fun isDebug() = debug
    override fun isEnabled() = true
    override fun getVersionName() = VERSION_NAME
    /**
     * A plain prefix check on collectorUrl.
     */
    override fun isSecure() = config.collectorUrl.startsWith("https")

    companion object {
        const val VERSION_NAME = "2.0.0"
        const val VERSION_CODE = 200
    }
}
