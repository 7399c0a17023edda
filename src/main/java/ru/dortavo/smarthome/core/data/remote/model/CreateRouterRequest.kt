/*
 * Gson request body that links a router serial number to a location.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateRouterRequest(
    @SerializedName("location_id") val locationId: String,
    @SerializedName("serial_number") val serialNumber: String
)
