package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/** One answer the user can pick in a survey question. */
data class AnswerOptionDto(
    @SerializedName("value")
    val value: String,
    @SerializedName("title")
    val title: String,
)
