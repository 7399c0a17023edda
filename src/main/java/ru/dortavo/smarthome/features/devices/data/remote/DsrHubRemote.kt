/*
 * Gson model of one device record, mapping snake_case JSON keys onto properties. Only the id, type
 * and name are non-null, and properties form an open list of name-value string pairs.
 */
package ru.dortavo.smarthome.features.devices.data.remote

import com.google.gson.annotations.SerializedName

data class DsrHubRemote(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("icon_id") val iconId: String?,
    @SerializedName("room_id") val roomId: String?,
    @SerializedName("is_favorite") val isFavorite: Boolean?,
    @SerializedName("properties") val properties: List<Property>?,
) {
    data class Property(
        @SerializedName("name") val name: String?,
        @SerializedName("value") val value: String?,
    )
}
