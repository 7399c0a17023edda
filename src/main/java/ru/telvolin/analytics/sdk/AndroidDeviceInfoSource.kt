/*
 * Reads device locale, time zone and ringtone details from Android on every property access. Each
 * getter runs inside runCatching, so a null result or a thrown exception gives an empty string, or
 * an empty list for assetLocales.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.media.RingtoneManager
import java.util.Locale
import java.util.TimeZone

internal class AndroidDeviceInfoSource(
    private val appContext: Context
): DeviceInfoSource {

    override val timeZoneName: String
        get() = runCatching {
            TimeZone.getDefault()?.displayName ?: ""
        }.getOrDefault("")

    override val countryCode: String
        get() = runCatching {
            // Takes the country from the deprecated single-locale field of the app's resource
            // configuration.
            @Suppress("DEPRECATION")
            appContext.resources.configuration.locale?.country ?: ""
        }.getOrDefault("")

    override val ringtoneUri: String
        get() = runCatching {
            // URI of the first entry in the ringtone list
            RingtoneManager(appContext).getRingtoneUri(0)?.toString() ?: ""
        }.getOrDefault("")

    override val languageCode: String
        get() = runCatching {
            Locale.getDefault().language ?: ""
        }.getOrDefault("")

    override val assetLocales: List<String>
        get() = runCatching {
            appContext.assets?.locales?.toList() ?: listOf()
        }.getOrDefault(listOf())
}
