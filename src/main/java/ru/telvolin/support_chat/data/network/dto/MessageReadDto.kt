package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/** Read receipt sent over the socket for a received message. */
class MessageReadDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("from")
    val from: Sender,
    @SerializedName("type")
    val type: MessageTypeDto,
    @SerializedName("status")
    val status: MessageStatusDto,
)
