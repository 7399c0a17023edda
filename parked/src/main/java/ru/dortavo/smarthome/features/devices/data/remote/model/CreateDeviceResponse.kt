package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

import java.util.HashMap

import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.devices.domain.model.CreatedDevice

/**
 * Устройство, созданное на бэкенде. Маппинг в доменную модель — [toDomain].
 */
data class CreateDeviceResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("typeId")
    val typeId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("properties")
    val properties: HashMap<String, Any>,
) {
    /**
     * Преобразует ответ backend'а в доменную модель устройства.
     */
    fun toDomain(): CreatedDevice = CreatedDevice(
        deviceId = id,
        deviceTypeId = typeId,
        name = name,
        locationId = locationId,
        roomId = roomId,
        properties = properties.toProperties(),
    )

    /**
     * Each map entry becomes one core Property, and the list type-checks as feature Property.
     * Order follows HashMap iteration, not the order in the JSON. An empty map gives an empty
     * list. Example: {"power": true} becomes [Property("power", true)].
     */
    private fun HashMap<String, Any>.toProperties(): List<Property> = entries.map { (key, value) ->
        ru.dortavo.smarthome.core.domain.Property(key, value)
    }
}
