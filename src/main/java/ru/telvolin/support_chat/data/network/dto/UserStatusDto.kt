/*
 * Wraps a single private value serialized under the commandType JSON key.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

import ru.telvolin.support_chat.AttachmentData

class UserStatusDto(
    @SerializedName("commandType")
    private val commandType: AttachmentData
)
