/*
 * Gson request body naming the location, serial number and device type, serialized with snake_case
 * keys.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateDsrHubRequest(
    @SerializedName("location_id") val locationId: String,
    @SerializedName("serial_number") val serialNumber: String,
    @SerializedName("device_type") val deviceType: String,
)
