/*
 * Gson request body for creating a location, with a nullable gateway serial number.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateLocationRequest(
    @SerializedName("location_name") val locationName: String,
    @SerializedName("gateway_serial_number") val gatewaySerialNumber: String?
)
