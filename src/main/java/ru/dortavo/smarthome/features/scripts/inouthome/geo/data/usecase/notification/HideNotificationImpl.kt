/*
 * Hides a geofence notification by passing the given id straight to NotificationHandler.hide.
 * ShowNotificationImpl posts with the geofence's locationId as the id, so callers need to pass
 * that same value.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification

import javax.inject.Inject
import ru.dortavo.smarthome.features.push.outer.NotificationHandler
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification.HideNotification

internal class HideNotificationImpl @Inject constructor(
    private val notificationHandler: NotificationHandler,
) : HideNotification {

    override suspend fun invoke(geofenceId: String) {
        notificationHandler.hide(geofenceId)
    }
}
