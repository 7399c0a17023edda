package ru.telvolin.analytics.sdk

/** Locale, time zone and ringtone details of the device, read on each access. */
internal interface DeviceInfoSource {
    val timeZoneName: String
    val countryCode: String
    val ringtoneUri: String
    val languageCode: String
    val assetLocales: List<String>
}
