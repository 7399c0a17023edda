/*
 * Logs any throwable it receives at error level through Timber.
 */
package ru.dortavo.smarthome.app

import timber.log.Timber

class ErrorLogger {
    suspend operator fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
