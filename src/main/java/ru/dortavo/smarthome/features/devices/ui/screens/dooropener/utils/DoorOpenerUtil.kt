/*
 * Writes debug messages through Timber under one shared tag; soundLog adds a second marker after
 * it.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.utils

import timber.log.Timber

private const val TAG = "DoorOpenerLog"

private const val CHECK_SOUND = "CheckSound"

fun log(message: String) {
    Timber.d("$TAG: $message")
}

fun soundLog(message: String) = Timber.d("$TAG:$CHECK_SOUND $message")
