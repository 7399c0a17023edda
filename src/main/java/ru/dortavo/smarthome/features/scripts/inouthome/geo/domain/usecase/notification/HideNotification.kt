/*
 * Suspending contract that removes the notification tied to a geofence ID.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification

interface HideNotification {

    suspend operator fun invoke(geofenceId: String)
}
