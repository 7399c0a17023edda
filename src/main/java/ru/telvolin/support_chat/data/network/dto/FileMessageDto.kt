/*
 * Gson record of a file message: its id, optional file info, delivery status and optional send
 * time. Only id is public.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class FileMessageDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("fileInfo")
    private val fileInfo: FileInfoDto?,
    @SerializedName("status")
    private val status: MessageStatusDto,
    @SerializedName("sendAt")
    private val sendAt: String?
)
