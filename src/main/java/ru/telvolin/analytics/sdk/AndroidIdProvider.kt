/*
 * Reads the device's ANDROID_ID from secure settings and yields null instead of throwing if the
 * lookup fails.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.provider.Settings

internal class AndroidIdProvider(val appContext: Context) {

    /**
     * Captured once, at construction.
     */
    val androidId: String? = readAndroidId()

    fun readAndroidId(): String? = runCatching {
        SettingsSecureReader.getSecureString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
    }.getOrNull()
}
