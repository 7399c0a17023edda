/*
 * An immutable set of app, device and network fields, each defaulting to an empty string or zero,
 * so any subset can be set by name or with copy.
 */
package ru.telvolin.analytics.sdk

data class InternalAppMeta(
    val fingerprintApp: String = "",
    val attempt: Int = 0,
    val interactionType: String = "",
    val connectionType: String = "",
    val appCity: String = "",
    val countryIso: String = "",
    val operatorName: String = "",
    val deviceIpv6: String = "",
    val mcc: Int = 0,
    val mnc: Int = 0,
    val mcCacheLimit: Int = 0,
    val maxMc: Int = 0,
    val authState: String = "",
    val deviceIpv4: String = "",
    val launchId: Long = 0
)
