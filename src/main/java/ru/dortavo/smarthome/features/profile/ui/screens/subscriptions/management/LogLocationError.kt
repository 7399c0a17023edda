/*
 * Logs the given throwable at error level through Timber.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management

import timber.log.Timber

internal fun logLocationError(e: Throwable) {
    Timber.e(e)
}
