/*
 * Supplies the flow identifier passed to the analytics SDK configuration builder.
 */
package ru.dortavo.smarthome.core.infra.analytics

interface AnalyticsInitInfoProvider {
    val flowId: String
}
