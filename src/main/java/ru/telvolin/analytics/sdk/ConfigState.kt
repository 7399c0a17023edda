package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.logger.LoggerDelegate
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

/** The SDK's current public settings (what updateConfig may change). */
data class ConfigState(
    val flowId: String = "",
    val activeTimeout: Long = MtsAnalyticsConfig2.DEFAULT_ACTIVE_TIMEOUT,
    val backgroundTimeout: Long = MtsAnalyticsConfig2.DEFAULT_BACKGROUND_TIMEOUT,
    val eventStorageLimit: Int = MtsAnalyticsConfig2.DEFAULT_EVENT_STORAGE_LIMIT,
    val logLevel: LogLevel2 = LogLevel2.ERROR,
    val loggerDelegate: LoggerDelegate? = null,
    val networkTrafficEnabled: Boolean = true,
    val crashReportingEnabled: Boolean = false,
    val collectAppStartMetricsEnabled: Boolean = false,
)

/** Joins a new config into the current one: the new values win, a missing delegate keeps the old one. */
object ConfigMerger {
    fun merge(current: ConfigState, update: ConfigState): ConfigState =
        update.copy(loggerDelegate = update.loggerDelegate ?: current.loggerDelegate)
}
