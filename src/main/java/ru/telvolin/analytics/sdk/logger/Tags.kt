/*
 * Log tag constants, one per SDK area, declared const val so Java and Kotlin code can pass them as
 * compile-time strings to Log calls or LoggerDelegate methods.
 */
package ru.telvolin.analytics.sdk.logger

public object Tags {
    /**
     * This general tag is the only one without the MTSA_ prefix; MTSAnalytics logs its instance
     * and launchId init messages under it.
     */
    public const val MTS_ANALYTICS: String = "MTS_ANALYTICS"
    public const val ERRORS_CACHE: String = "MTSA_ERRORS_CACHE"
    public const val EMITTER: String = "MTSA_EMITTER"
    public const val EVENTS_CACHE: String = "MTSA_EVENTS_CACHE"
    public const val AUTO_DATA: String = "MTSA_AUTO_DATA"
    public const val INSTALL: String = "MTSA_INSTALL"
    public const val TRACKER: String = "MTSA_TRACKER"
    public const val TRACKER_IPC: String = "MTSA_IPC"
    public const val PREFS: String = "MTSA_PREFS"
    public const val CONFIG: String = "MTSA_CONFIG"
    public const val CRASHES: String = "MTSA_CRASHES"
    public const val LINK_MANAGER: String = "MTSA_LINK_MANAGER"
    public const val COOKIE: String = "MTSA_COOKIE"
    public const val LOCATION: String = "MTSA_LOCATION"
    public const val STARTUP: String = "MTSA_STARTUP"
    public const val FILES: String = "MTSA_FILES"
    public const val PERFORMANCE: String = "MTSA_PERFORMANCE"
    public const val NETWORK: String = "MTSA_NETWORK"
    public const val SESSION: String = "MTSA_SESSION"
    public const val LIFECYCLE: String = "MTSA_LIFECYCLE"
}
