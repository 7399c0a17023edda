/*
 * Receiver registered through SosSdkAnalytics.init for screen events and interaction events.
 */
package ru.landedex.sossdk.events

interface SosSdkAnalyticsCallback {
    fun onReceiveScreenEvent(event: SosSdkAnalyticsEvent.Screen)
    fun onReceiveEvent(event: SosSdkAnalyticsEvent.Event)
}
