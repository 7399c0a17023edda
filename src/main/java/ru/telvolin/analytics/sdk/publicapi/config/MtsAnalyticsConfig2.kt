/*
 * Only the Builder can create an instance, because the constructor is private. The builder starts
 * from the defaults, and each setter returns the same builder so calls chain. build can be called
 * again after more setters, and each call gives a new config holding the values set so far. No
 * setter checks its value, so an empty flowId or negative timeouts pass through unchanged.
 */
package ru.telvolin.analytics.sdk.publicapi.config

import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.logger.LoggerDelegate

/**
 * Config of one analytics flow. Timeouts are in milliseconds; eventStorageLimit caps the stored,
 * unsent events; collectorUrl is where event batches are posted.
 */
public class MtsAnalyticsConfig2 private constructor(
    public val flowId: String,
    public val logLevel: LogLevel2,
    public val loggerDelegate: LoggerDelegate?,
    public val networkTrafficEnabled: Boolean,
    public val crashReportingEnabled: Boolean,
    public val collectAppStartMetricsEnabled: Boolean,
    public val activeTimeout: Long,
    public val backgroundTimeout: Long,
    public val eventStorageLimit: Int,
    public val collectorUrl: String
) {
    /**
     * flowId is fixed when the builder is created; no setter changes it.
     */
    public class Builder(private val flowId: String) {
        private var logLevel = LogLevel2.ERROR
        private var loggerDelegate: LoggerDelegate? = null
        private var networkTrafficEnabled = true
        private var crashReportingEnabled = false
        private var collectAppStartMetricsEnabled = false
        private var activeTimeout = DEFAULT_ACTIVE_TIMEOUT
        private var backgroundTimeout = DEFAULT_BACKGROUND_TIMEOUT
        private var eventStorageLimit = DEFAULT_EVENT_STORAGE_LIMIT
        /**
         * DEFAULT_COLLECTOR_URL is read once, when the companion is initialised. A system property
         * set later does not change it.
         */
        private var collectorUrl = DEFAULT_COLLECTOR_URL

        public fun setLogLevel(level: LogLevel2): Builder = apply { logLevel = level }
        public fun setLoggerDelegate(delegate: LoggerDelegate?): Builder = apply { loggerDelegate = delegate }
        public fun setNetworkTrafficEnabled(enabled: Boolean): Builder = apply { networkTrafficEnabled = enabled }
        public fun setCrashReportingEnabled(enabled: Boolean): Builder = apply { crashReportingEnabled = enabled }
        public fun setCollectAppStartMetricsEnabled(enabled: Boolean): Builder =
            apply { collectAppStartMetricsEnabled = enabled }
        public fun setActiveTimeout(millis: Long): Builder = apply { activeTimeout = millis }
        public fun setBackgroundTimeout(millis: Long): Builder = apply { backgroundTimeout = millis }
        public fun setEventStorageLimit(limit: Int): Builder = apply { eventStorageLimit = limit }
        public fun setCollectorUrl(url: String): Builder = apply { collectorUrl = url }

        /**
         * The class is not a data class, so two configs built from equal values are not equal:
         * equality is by instance.
         */
        public fun build(): MtsAnalyticsConfig2 = MtsAnalyticsConfig2(
            flowId, logLevel, loggerDelegate, networkTrafficEnabled, crashReportingEnabled,
            collectAppStartMetricsEnabled, activeTimeout, backgroundTimeout, eventStorageLimit, collectorUrl
        )
    }

    /**
     * Leaves out the delegate, the crash and app-start flags and both timeouts.
     */
    override fun toString(): String =
        "MtsAnalyticsConfig2(flowId=$flowId, logLevel=$logLevel, networkTrafficEnabled=$networkTrafficEnabled, " +
            "eventStorageLimit=$eventStorageLimit, collectorUrl=$collectorUrl)"

    public companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, i.e. 30 minutes; the background default is the same.
         */
        public const val DEFAULT_ACTIVE_TIMEOUT: Long = 30 * 60 * 1000L
        public const val DEFAULT_BACKGROUND_TIMEOUT: Long = 30 * 60 * 1000L
        /**
         * Default cap of stored, unsent events.
         */
        public const val DEFAULT_EVENT_STORAGE_LIMIT: Int = 1000

        /** The collector host; the system property "mtsanalytics.collectorUrl" points it elsewhere. */
        public val DEFAULT_COLLECTOR_URL: String =
            System.getProperty("mtsanalytics.collectorUrl") ?: "https://collector.analytics.example/"
    }
}
