package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection and ignores Kotlin defaults and null checks, so a missing "id"
 * still arrives as null despite the non-null type.
 */
data class PayloadDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("from")
    val from: Sender?,
    @SerializedName("agent")
    val agent: AgentDto? = null,
    @SerializedName("text")
    val text: String?,
    @SerializedName("type")
    val type: MessageTypeDto?,
    @SerializedName("suggestions")
    val suggestions: List<SuggestionDto>?,
    @SerializedName("commandType")
    val commandType: CommandType?,
    @SerializedName("operationType")
    val operationType: OperationTypeDto? = null,
    @SerializedName("status")
    val status: MessageStatusDto?,
    @SerializedName("fileInfo")
    val fileInfo: FileInfoDto?,
    @SerializedName("surveyInfo")
    val surveyInfo: SurveyInfoDto?,
    @SerializedName("sendAt")
    val sendAt: String?,
)
