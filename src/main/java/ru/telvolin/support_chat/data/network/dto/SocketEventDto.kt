package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/** One frame the chat socket receives. Gson may leave type null for a kind it does not know. */
data class SocketEventDto(
    @SerializedName("type")
    val type: EventType?,
    @SerializedName("payload")
    val payload: PayloadDto,
)
