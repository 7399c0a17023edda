/*
 * Logs the throwable at error level through Timber, with no extra message.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import timber.log.Timber

internal fun logTrackDevicesError(e: Throwable) {
    Timber.e(e)
}
