/*
 * Declares how callers get a SharedPreferences store for each PrefType and which stores count as
 * clearable.
 */
package ru.dortavo.smarthome.core.preferences.provider

import android.content.SharedPreferences

interface SharedPreferenceProvider {

    fun getPreference(prefType: PrefType): SharedPreferences

    fun getClearablePreferences(): List<SharedPreferences>

    enum class PrefType {
        GENERAL,
        NOTIFICATION_FILTER,
        WIFI_PASSWORDS,
        KEEP_ON_LOGOUT,
        ENVIRONMENT
    }
}
