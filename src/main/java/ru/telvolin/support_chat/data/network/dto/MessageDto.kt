/*
 * Gson record of a text message with an id, optional text, a status and an optional send time.
 * Only id and text are public.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class MessageDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("text")
    val text: String?,
    @SerializedName("status")
    private val status: MessageStatusDto,
    @SerializedName("sendAt")
    private val sendAt: String?
)
