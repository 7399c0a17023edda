package ru.dortavo.smarthome.features.devices.data.remote

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.features.devices.domain.Property

/**
 * Свойство устройства, сериализуемое в JSON.
 */
data class PropertyRemote(
    @SerializedName("name")
    override val name: String,
    @SerializedName("value")
    override val value: Any?,
) : Property
