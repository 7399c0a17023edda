package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/** One entry of a history page: the message payload as the socket would have pushed it. */
data class HistoryDto(
    @SerializedName("payload")
    val payload: PayloadDto,
) {
    fun toDomain(): PayloadDto = payload
}
