/*
 * Logs a location-change failure through Timber at debug level only.
 */
package ru.dortavo.smarthome.app

import timber.log.Timber

class LocationChangeErrorLogger {
    suspend operator fun invoke(e: Throwable) {
        Timber.d(e)
    }
}
