/*
 * Maps a failure to outdated-app details, or to null when it is not one.
 */
package ru.dortavo.smarthome.features.update.domain

fun interface UpdateErrorChecker {
    operator fun invoke(throwable: Throwable): UpdateError?
}
