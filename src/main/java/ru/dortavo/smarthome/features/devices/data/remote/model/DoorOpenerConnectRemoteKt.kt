/*
 * Supplies the device type string Android and a helper that prefixes push tokens with firebase:,
 * so abc becomes firebase:abc.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

internal const val AUTH_DEVICE_TYPE = "Android"

@Suppress("SpellCheckingInspection")
fun addFirebasePrefix(pushToken: String) = "firebase:" + pushToken
