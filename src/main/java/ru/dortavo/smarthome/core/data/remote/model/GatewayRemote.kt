/*
 * Gateway record from JSON, whose id, numeric device type and serial number are required and
 * non-null.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Name, description and location are nullable but default to an empty string, so readers must
 * handle both null and "".
 */
data class GatewayRemote(

    @SerializedName("gateway_id")
    val gatewayId: String,

    @SerializedName("gateway_device_type")
    val gatewayDeviceType: Int,

    @SerializedName("gateway_serial_number")
    val gatewaySerialNumber: String,

    @SerializedName("gatewayName")
    val gatewayName: String? = "",

    @SerializedName("gatewayDesc")
    val gatewayDesc: String? = "",

    @SerializedName("location_id")
    val locationId: String? = "",

    )
