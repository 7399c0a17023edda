/*
 * Suspending contract that shows a notification for a geofence and returns nothing.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification

import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

interface ShowNotification {

    suspend operator fun invoke(geofence: Geofence)
}
