package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/** The operator who wrote a message, as the socket sends it. */
data class AgentDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("name")
    val name: String?,
)
