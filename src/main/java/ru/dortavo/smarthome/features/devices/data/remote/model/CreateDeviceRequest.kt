package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * Тело запроса создания устройства на бэкенде.
 */
data class CreateDeviceRequest(
    @SerializedName("locationId") val locationId: String,
    @SerializedName("deviceTypeId") val deviceTypeId: Int,
    @SerializedName("parameters") val parameters: HashMap<String, Any?>,
)
