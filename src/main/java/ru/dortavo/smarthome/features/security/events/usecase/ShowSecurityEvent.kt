/*
 * Suspending action that takes a single event id and returns nothing.
 */
package ru.dortavo.smarthome.features.security.events.usecase

fun interface ShowSecurityEvent {
    suspend operator fun invoke(eventId: String)
}
