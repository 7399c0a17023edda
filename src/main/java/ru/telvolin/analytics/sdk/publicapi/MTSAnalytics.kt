/*
 * Keeps one MTSAnalytics per flowId and hands callers its MtsAnalyticsApi. Legacy
 * MtsAnalyticsConfig values pass through toV2 first; getInstanceWithoutApi then finds or creates
 * the instance, and creation marks the process started and builds the AnalyticsComponent that
 * api() reads from. Every instance shares one launchId drawn when the companion initialises. In
 * the main process, a lookup that reaches the locked path also pushes the config to the API's
 * ConfigListener.
 */
package ru.telvolin.analytics.sdk.publicapi

import android.content.Context
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import ru.telvolin.analytics.sdk.AnalyticsComponent
import ru.telvolin.analytics.sdk.AppProcessHelper
import ru.telvolin.analytics.sdk.ConfigListener
import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.logger.Tags.MTS_ANALYTICS
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

public class MTSAnalytics private constructor(
    context: Context,
    config: MtsAnalyticsConfig2,
    launchId: String
) {
    /**
     * Computed before the init block, since property initialisers and init blocks run in
     * declaration order; init logs it and passes it to AnalyticsComponent.
     */
    private val isMain: Boolean = AppProcessHelper.isMainProcess(context)

    private val isTrackerServicePermissionGranted: Boolean

    internal val di: AnalyticsComponent

    @Deprecated(
        message = "Please use constructor with config: MtsAnalyticsConfig2",
        replaceWith = ReplaceWith("MTSAnalytics(context: Context, config: MtsAnalyticsConfig2, launchId: String)")
    )
    private constructor(context: Context, config: MtsAnalyticsConfig, launchId: String) : this(
        context = context,
        config = config.toV2(),
        launchId = launchId
    )

    public companion object {
        private val lock = Any()
        private val instances = ConcurrentHashMap<String, MTSAnalytics>()
        // A uniform random Long from 10^18 to Long.MAX_VALUE, so the string always has exactly 19
        // digits; it is drawn once and reused by every instance.
        private val launchId: String =
            (1000000000000000000L..Long.MAX_VALUE).random(Random).toString()

        @JvmStatic
        @Deprecated(
            message = "Please use: getInstance(context: Context, config: MtsAnalyticsConfig2)",
            replaceWith = ReplaceWith("getInstance(context: Context, config: MtsAnalyticsConfig2)")
        )
        public fun getInstance(context: Context, config: MtsAnalyticsConfig): MtsAnalyticsApi {
            return getInstance(context, config.toV2())
        }

        @JvmStatic
        public fun MtsAnalyticsConfig.toV2(): MtsAnalyticsConfig2 {
            return MtsAnalyticsConfig2
                .Builder(flowId)
                .setLogLevel(logLevel.toV2())
                .setLoggerDelegate(loggerDelegate)
                .setNetworkTrafficEnabled(networkTrafficEnabled)
                .setCrashReportingEnabled(crashReportingEnabled)
                .setCollectAppStartMetricsEnabled(enabled = false)
                .setActiveTimeout(activeTimeout)
                .setBackgroundTimeout(backgroundTimeout)
                .setEventStorageLimit(eventStorageLimit)
                .build()
        }

        @JvmStatic
        private fun LogLevel.toV2(): LogLevel2 {
            return when (this) {
                LogLevel.OFF -> LogLevel2.OFF
                LogLevel.ERROR -> LogLevel2.ERROR
                LogLevel.WARNING -> LogLevel2.WARNING
                LogLevel.DEBUG -> LogLevel2.DEBUG
                LogLevel.VERBOSE -> LogLevel2.VERBOSE
            }
        }

        @JvmStatic
        public fun getInstance(context: Context, config: MtsAnalyticsConfig2): MtsAnalyticsApi {
            return getInstanceWithoutApi(context, config).api()
        }

        @JvmStatic
        internal fun getInstanceWithoutApi(
            context: Context,
            config: MtsAnalyticsConfig2
        ): MTSAnalytics {
            val flowId = config.flowId

            // Lock-free fast path: an existing instance is returned as is, and the passed config
            // is neither applied nor compared.
            var instance: MTSAnalytics? = instances[flowId]
            if (instance != null) {
                return instance
            }

            synchronized(lock) {
                // Re-checks under the lock so two racing callers for the same flowId cannot both
                // construct; the first one creates, later ones reuse it.
                instance = instances[flowId] ?: MTSAnalytics(context, config, launchId)
                instances[flowId] = instance!!
            }

            instance = instances[flowId] ?: instance

            // Only main-process callers push the config; the as-cast assumes the API object also
            // implements ConfigListener and throws ClassCastException otherwise.
            if (AppProcessHelper.isMainProcess(context)) {
                val configListener: ConfigListener = instance!!.di.api.value as ConfigListener
                configListener.applyConfig(config)
            }
            return instance!!
        }
    }

    internal fun api(): MtsAnalyticsApi = di.api.value

    init {
        AppProcessHelper.markProcessStarted(context)

        // Hard-coded false; its only use is in the init log below.
        isTrackerServicePermissionGranted = false

        val processName = AppProcessHelper.getProcessName(context)
        val packageName = context.packageName
        Log.d(
            MTS_ANALYTICS,
            "Init instance:$this, process:$processName, package:$packageName, isMain:$isMain, isGranted:$isTrackerServicePermissionGranted"
        )

        Log.d(MTS_ANALYTICS, "Init launchId:$launchId, config:$config")

        // Built last, after logging, with the shared launchId and the isMain flag computed above.
        di = AnalyticsComponent(
            context = context,
            config = config,
            launchId = launchId,
            isMain = isMain
        )
    }
}
