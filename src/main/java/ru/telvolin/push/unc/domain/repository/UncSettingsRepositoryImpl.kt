package ru.telvolin.push.unc.domain.repository

import android.content.Context

/** The notification centre's developer settings, kept in the SDK's preferences. */
class UncSettingsRepositoryImpl(context: Context) {
    private val prefs = context.getSharedPreferences("push_sdk_unc_settings", Context.MODE_PRIVATE)

    /** Whether tokens are to be treated as expired. */
    fun readTokenExpirationStatus(): Boolean = prefs.getBoolean("token_expired", false)

    /** Whether web data and cookies are cleared before the centre opens. */
    fun readClearCookies(): Boolean = prefs.getBoolean("clear_cookies", false)

    /** Whether the centre's page is given up when it has not loaded in time. */
    fun readWatchdogRequirement(): Boolean = prefs.getBoolean("watchdog_required", true)

    /** How long (seconds) the centre's page may take to load. */
    fun readWatchdogDuration(): Long = prefs.getLong("watchdog_duration", 8L)
}
