package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Запрос на принятие соглашения пользователем.
 */
data class UserAgreementRequest(

    @SerializedName("clientId")
    val clientId: String,

    @SerializedName("accepted")
    val accepted: Boolean,

    @SerializedName("appAddress")
    val appAddress: String
)
