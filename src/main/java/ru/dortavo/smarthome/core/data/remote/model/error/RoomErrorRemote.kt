package ru.dortavo.smarthome.core.data.remote.model.error

import com.google.gson.annotations.SerializedName

/**
 * Ошибка для комнаты со списком сообщений.
 */
data class RoomErrorRemote(

    @SerializedName("messages")
    val messages: List<RoomErrorMessageRemote>
)
