/*
 * Case-insensitively maps a string to its SosStatus, or null if none matches.
 */
@file:JvmName("SosPushDataKt")

package ru.dortavo.smarthome.features.push.data

internal fun String.toSosStatus() =
    SosPushData.SosStatus.entries.find {
        this.lowercase() == it.value.lowercase()
    }
