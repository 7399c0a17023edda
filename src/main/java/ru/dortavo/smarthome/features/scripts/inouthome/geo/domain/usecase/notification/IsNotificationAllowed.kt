/*
 * Suspending check that reports whether a notification may be shown for a geofence.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification

import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

interface IsNotificationAllowed {

    suspend operator fun invoke(geofence: Geofence): Boolean
}
