/*
 * Holds one page of notification events from the events endpoint, with count, page index and total
 * pages for paging.
 */
package ru.dortavo.smarthome.features.notifications.data.remote

import com.google.gson.annotations.SerializedName

data class NotificationsRemote (
    @SerializedName("events")
    val events: List<NotificationsEventRemote>,
    @SerializedName("count")
    val count: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("totalPages")
    val totalPages: Int
)
