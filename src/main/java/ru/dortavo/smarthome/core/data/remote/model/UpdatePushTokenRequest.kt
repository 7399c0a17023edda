package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Запрос на обновление пуш-токена.
 */
data class UpdatePushTokenRequest(

    @SerializedName("pushToken")
    val pushToken: String,

    @SerializedName("deviceId")
    val deviceId: String
)
