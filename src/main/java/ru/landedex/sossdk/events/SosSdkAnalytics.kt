/*
 * Holds one global analytics callback: init replaces any previous one, and release sets it to
 * null.
 */
package ru.landedex.sossdk.events

object SosSdkAnalytics {
    internal var callback: SosSdkAnalyticsCallback? = null
        private set

    fun init(callback: SosSdkAnalyticsCallback) {
        SosSdkAnalytics.callback = callback
    }

    fun release(){
        callback = null
    }
}
