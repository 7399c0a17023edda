/*
 * Contract for loading notification events page by page, either across devices with optional type
 * filters or for one device type, optionally narrowed to a single device id.
 */
package ru.dortavo.smarthome.features.notifications.domain

import ru.dortavo.smarthome.features.notifications.domain.model.Notifications

interface NotificationsRepository {

    suspend fun getEvents(
        pageNumber: Int,
        dateFrom: String?,
        dateTo: String?,
        filterTypes: List<NotificationsFilterType>?
    ): Notifications?

    suspend fun getDeviceEvents(
        deviceTypeId: Int,
        pageNumber: Int,
        dateFrom: String?,
        dateTo: String?,
        deviceId: String? = null
    ): Notifications?
}
