/*
 * Gson model of a created location; the gateway fields are nullable, so a location may arrive
 * without a gateway, while id and name are declared non-null.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateLocationRemote(
    @SerializedName("gateway_device_type") val gatewayDeviceType: String?,
    @SerializedName("gateway_id") val gatewayId: String?,
    @SerializedName("gateway_serial_number") val gatewaySerialNumber: String?,
    @SerializedName("location_id") val locationId: String,
    @SerializedName("location_name") val locationName: String
)
