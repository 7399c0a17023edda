package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/** The server's answer to an appeal-closing request. */
data class AppealCloseOperationDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("status")
    val status: AppealStatusDto?,
) {
    @SerializedName("closeDate")
    val closeDate: String? = null
}
