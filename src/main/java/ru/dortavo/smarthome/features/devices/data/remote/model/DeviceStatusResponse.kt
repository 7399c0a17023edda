package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Ответ backend'а с текущим статусом устройства.
 */
data class DeviceStatusResponse(
    @SerializedName("isOnline")
    val isOnline: Boolean,
)
