/*
 * Gson record of a file's original name, download link and size. toFileInfo turns it into an
 * Attachment.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

data class FileInfoDto(
    @SerializedName("originalFilename")
    val originalFilename: String,
    @SerializedName("downloadLink")
    val downloadLink: String,
    @SerializedName("size")
    val size: Long
)
