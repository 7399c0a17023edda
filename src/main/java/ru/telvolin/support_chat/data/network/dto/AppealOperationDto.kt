/*
 * Gson payload that pairs an appeal operation with a service name and an optional description.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

data class AppealOperationDto(
    @SerializedName("operation")
    private val operation: AppealOperation,

    @SerializedName("description")
    private val description: String?,

    @SerializedName("serviceName")
    private val serviceName: String
)
