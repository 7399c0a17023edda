/*
 * Holds one preview entry keyed by previewId; its image data and data type may be absent and
 * decode as null.
 */
package ru.dortavo.smarthome.features.notifications.data.remote

import com.google.gson.annotations.SerializedName

data class Preview (
    @SerializedName("previewId")
    val previewId: String,
    @SerializedName("imageBinaries")
    val imageBinaries:String?,
    @SerializedName("dataType")
    val dataType: String?
)
