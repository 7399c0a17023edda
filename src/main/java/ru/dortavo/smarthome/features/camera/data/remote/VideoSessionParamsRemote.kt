/*
 * Gson-mapped vendor session parameters: an rtmpUrl and two token strings, all nullable.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import com.google.gson.annotations.SerializedName

data class VideoSessionParamsRemote(
    @SerializedName("rtmpUrl")
    val rtmpUrl: String?,
    @SerializedName("watchToken")
    val watchToken: String?,
    @SerializedName("allToken")
    val allToken: String?
)
