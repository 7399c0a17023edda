/*
 * Gson model for a chat message payload: only id is required, and every other field is nullable
 * and defaults to null, so Kotlin callers set only what a message uses. Each property maps to the
 * JSON key in its SerializedName annotation, so renaming a property leaves the wire format
 * unchanged.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

data class PayloadDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("from")
    val from: Sender? = null,
    @SerializedName("agent")
    val agent: AgentDto? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("type")
    val type: MessageTypeDto? = null,
    @SerializedName("suggestions")
    val suggestions: List<SuggestionDto>? = null,
    @SerializedName("commandType")
    val commandType: CommandType? = null,
    @SerializedName("operationType")
    val operationType: OperationTypeDto? = null,
    @SerializedName("status")
    val status: MessageStatusDto? = null,
    @SerializedName("fileInfo")
    val fileInfo: FileInfoDto? = null,
    @SerializedName("surveyInfo")
    val surveyInfo: SurveyInfoDto? = null,
    @SerializedName("sendAt")
    val sendAt: String? = null,
)
