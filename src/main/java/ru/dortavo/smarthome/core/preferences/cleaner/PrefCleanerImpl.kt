/*
 * Clears each preference store that the provider returns as clearable, calling safeClear on each
 * one inside allow whenever clearSensitive runs.
 */
package ru.dortavo.smarthome.core.preferences.cleaner

import android.content.SharedPreferences

import javax.inject.Inject

import ru.dortavo.smarthome.core.preferences.allow
import ru.dortavo.smarthome.core.preferences.safeClear
import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProvider

class PrefCleanerImpl @Inject constructor(
    sharedPreferenceProvider: SharedPreferenceProvider,
) : PrefCleaner {

    /**
     * Fetched once at construction and reused on every clearSensitive call.
     */
    private val sharedPrefs = sharedPreferenceProvider.getClearablePreferences()

    override fun clearSensitive() {
        allow {
            sharedPrefs.forEach {
                it.safeClear()
            }
        }
    }
}
