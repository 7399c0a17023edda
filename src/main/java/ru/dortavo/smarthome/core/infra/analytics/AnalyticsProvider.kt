/*
 * Exposes the SDK handle through which the analytics manager sends every event.
 */
package ru.dortavo.smarthome.core.infra.analytics

import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi

interface AnalyticsProvider {
    val analyticsApi: MtsAnalyticsApi
}
