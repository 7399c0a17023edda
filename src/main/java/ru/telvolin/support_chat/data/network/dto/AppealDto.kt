/*
 * Gson-mapped appeal record received over the network, where each property binds to the JSON key
 * named in its SerializedName annotation.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * closeDate, terminationReasonCode, singleIncident and massIncident are nullable, so callers must
 * handle them being absent. status is decoded into AppealStatusDto.
 */
data class AppealDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("theme")
    val theme: String,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("status")
    val status: AppealStatusDto,
    @SerializedName("serviceName")
    val serviceName: String,
    @SerializedName("closeDate")
    val closeDate: String?,
    @SerializedName("terminationReasonCode")
    val terminationReasonCode: String?,
    @SerializedName("description")
    val description: String = "default_description",
    @SerializedName("singleIncident")
    val singleIncident: Boolean?,
    @SerializedName("massIncident")
    val massIncident: Boolean?,
)
