package ru.telvolin.analytics.sdk.publicapi.config

import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.LoggerDelegate

/** Legacy config; the SDK turns it into MtsAnalyticsConfig2 (MTSAnalytics.toV2). */
@Deprecated("Please use: MtsAnalyticsConfig2")
public data class MtsAnalyticsConfig(
    public val flowId: String,
    public val logLevel: LogLevel = LogLevel.ERROR,
    public val loggerDelegate: LoggerDelegate? = null,
    public val networkTrafficEnabled: Boolean = true,
    public val crashReportingEnabled: Boolean = false,
    public val activeTimeout: Long = MtsAnalyticsConfig2.DEFAULT_ACTIVE_TIMEOUT,
    public val backgroundTimeout: Long = MtsAnalyticsConfig2.DEFAULT_BACKGROUND_TIMEOUT,
    public val eventStorageLimit: Int = MtsAnalyticsConfig2.DEFAULT_EVENT_STORAGE_LIMIT
)
