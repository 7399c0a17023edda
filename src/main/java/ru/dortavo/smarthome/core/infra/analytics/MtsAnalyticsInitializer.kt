/*
 * Configures the analytics SDK and returns its handle.
 */
package ru.dortavo.smarthome.core.infra.analytics

import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi

interface MtsAnalyticsInitializer {
    fun init(): MtsAnalyticsApi
}
