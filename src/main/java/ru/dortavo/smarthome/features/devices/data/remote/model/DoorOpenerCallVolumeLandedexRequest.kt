package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Запрос на изменение громкости звонка Гольфстрим.
 * @param volume Уровень громкости.
 * @param isMuted Признак отключения звука.
 */
data class DoorOpenerCallVolumeLandedexRequest(
    @SerializedName("volume")
    val volume: Int,
    @SerializedName("isMuted")
    val isMuted: Boolean
)
