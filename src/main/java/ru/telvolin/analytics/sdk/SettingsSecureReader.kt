package ru.telvolin.analytics.sdk

import android.content.ContentResolver
import android.provider.Settings

/** Reads one value of the system's secure settings (null when unset). */
internal object SettingsSecureReader {
    fun getSecureString(resolver: ContentResolver, name: String): String? = Settings.Secure.getString(resolver, name)
}
