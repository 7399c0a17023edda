package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/** The client's answer to (or closing of) a survey question, sent over the socket. */
class ClientSurveyAnswerDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("answer")
    val answer: String?,
    @SerializedName("questionType")
    val questionType: QuestionTypeDto,
    @SerializedName("operationType")
    val operationType: SurveyOperationTypeDto,
)
