/*
 * Persists the last SMS request time and an access token in a private SharedPreferences file. The
 * constructor loads both values into mutable properties. Callers change the properties and then
 * call save(), which writes them asynchronously through apply(). A null time is stored as an
 * absent key, because SharedPreferences has no nullable long.
 */
package ru.landedex.sossdk.models

import android.content.Context
import android.content.SharedPreferences

internal class Settings(context: Context) {

    companion object {
        private const val PERSISTENCE_NAME = "SosSdkSettings"
        private const val KEY_LAST_SMS_REQUEST = "lastSmsRequest"
        private const val KEY_MTS_ACCESS_TOKEN = "mtsAccessToken"
    }

    private val sharedPrefs: SharedPreferences = context.getSharedPreferences(PERSISTENCE_NAME, Context.MODE_PRIVATE)
    var lastSmsRequestTime: Long? = null
    var mtsAccessToken: String? = null

    init {
        load()
    }

    private fun load() {

        lastSmsRequestTime = sharedPrefs.getLongNullable(KEY_LAST_SMS_REQUEST)
        // mtsAccessToken is still null at this point, so a missing key loads as null.
        mtsAccessToken = sharedPrefs.getString(KEY_MTS_ACCESS_TOKEN, mtsAccessToken)
    }

    fun save() {

        val editor = sharedPrefs.edit()
        editor.putLongNullable(KEY_LAST_SMS_REQUEST, lastSmsRequestTime)
        editor.putString(KEY_MTS_ACCESS_TOKEN, mtsAccessToken)
        editor.apply()
    }

    private fun SharedPreferences.Editor.putLongNullable(name: String, value: Long?) {
        if (value != null) {
            this.putLong(name, value)
            return
        }

        if (sharedPrefs.contains(name))
            this.remove(name)
    }

    private fun SharedPreferences.getLongNullable(name: String): Long? =
            if (this.contains(name)) this.getLong(name, 0) else null
}
