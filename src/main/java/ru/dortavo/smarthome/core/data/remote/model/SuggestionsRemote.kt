package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Ответ с подсказками.
 */
data class SuggestionsRemote(

    @SerializedName("device_names")
    val deviceNames: List<DeviceNames>,

    @SerializedName("location_names")
    val locationNames: List<String>,

    @SerializedName("room_names")
    val roomNames: List<String>
)
