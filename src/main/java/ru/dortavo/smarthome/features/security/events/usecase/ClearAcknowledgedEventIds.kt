/*
 * Clears acknowledged event ids; non-suspending and resultless, so completion isn't observable.
 */
package ru.dortavo.smarthome.features.security.events.usecase

fun interface ClearAcknowledgedEventIds {
    operator fun invoke()
}
