/*
 * Builds the analytics SDK handle from the configured flow id and stores the shared client id in
 * preferences first. It serves both as the initializer and as the provider whose handle the
 * analytics manager uses.
 */
package ru.dortavo.smarthome.core.infra.analytics.impl

import android.content.Context

import javax.inject.Inject

import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsInitInfoProvider
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsProvider
import ru.dortavo.smarthome.core.infra.analytics.MtsAnalyticsInitializer

class MtsAnalyticsInitializerImpl @Inject constructor(
    private val context: Context,
    private val initInfoProvider: AnalyticsInitInfoProvider,
    private val mtsClientIdSettings: MtsClientIdHolder
) : MtsAnalyticsInitializer,
    AnalyticsProvider {

    /**
     * A custom getter with no caching, so each read runs init again: it stores the client id once
     * more and asks the SDK for its instance.
     */
    override val analyticsApi: MtsAnalyticsApi
        get() = init()

    override fun init(): MtsAnalyticsApi {
        // Stores the id before the SDK is built, so a freshly generated id is read back from
        // preferences on the next launch instead of being regenerated.
        mtsClientIdSettings.putClientId()

        return MTSAnalytics.getInstance(
            context,
            MtsAnalyticsConfig2
                .Builder(initInfoProvider.flowId)
                .setLogLevel(LogLevel2.VERBOSE)
                .setCrashReportingEnabled(true)
                .setNetworkTrafficEnabled(true)
                .setCollectAppStartMetricsEnabled(true)
                .build()
        )
    }
}
