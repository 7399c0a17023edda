package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote

/**
 * Запрос на создание виртуального устройства.
 */
data class VirtualDeviceRequest(

    @SerializedName("location_id")
    val locationId: String,

    @SerializedName("properties")
    val properties: List<PropertyRemote>,

    @SerializedName("device_serial_number")
    val serialNumber: String? = null
)
