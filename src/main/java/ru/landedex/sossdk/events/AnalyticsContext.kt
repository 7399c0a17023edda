/*
 * Exposes the screen event a component reports analytics under, or null when there is none.
 */
package ru.landedex.sossdk.events

internal interface AnalyticsContext {
    val screenEvent: SosSdkAnalyticsEvent.Screen?
}
