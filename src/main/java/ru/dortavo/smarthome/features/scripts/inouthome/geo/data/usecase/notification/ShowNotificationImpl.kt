/*
 * Posts the in/out-home geofence notification with its localized title and description from
 * ResourcesProvider. The geofence's locationId is used both as the notification id and as the
 * IN_OUT_GEOFENCE_ID extra on the callback intent.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification

import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.push.outer.NotificationHandler
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification.ShowNotification

internal class ShowNotificationImpl @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val notificationHandler: NotificationHandler,
) : ShowNotification {

    override suspend fun invoke(geofence: Geofence) {
        // Because the id is the locationId, each location has a single notification id. Repeated
        // calls for the same location reuse that id, and hiding it needs that same locationId.
        notificationHandler.notify(
            id = geofence.locationId,
            title = resourcesProvider.getString(R.string.scripts_in_out_home_geo_notification_title),
            text = resourcesProvider.getString(R.string.scripts_in_out_home_geo_notification_description),
            updatedCallbackIntent = {
                it.putExtra("IN_OUT_GEOFENCE_ID", geofence.locationId)
            },
        )
    }
}
