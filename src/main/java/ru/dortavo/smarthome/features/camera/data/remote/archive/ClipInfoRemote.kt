/*
 * Describes one archived camera clip as Gson reads it from JSON, with each property bound to the
 * key named in its annotation.
 */
package ru.dortavo.smarthome.features.camera.data.remote.archive

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.features.camera.data.remote.LandedexImageRemote

/**
 * Times, duration and storage limit stay raw strings, so any parsing happens elsewhere; the JSON
 * key expired fills isExpired, and thumbnail nests a LandedexImageRemote.
 */
data class ClipInfoRemote(
    @SerializedName("id") val id: Int,
    @SerializedName("clipPublicId") val clipPublicId: String,
    @SerializedName("shotAt") val shotAt: String,
    @SerializedName("cameraId") val cameraId: Int,
    @SerializedName("cameraPublicId") val cameraPublicId: String,
    @SerializedName("cameraName") val cameraName: String,
    @SerializedName("transmitterId") val transmitterId: Int,
    @SerializedName("isAlarm") val isAlarm: Boolean,
    @SerializedName("codec") val codec: String,
    @SerializedName("thumbnail") val thumbnail: LandedexImageRemote,
    @SerializedName("duration") val duration: String,
    @SerializedName("expired") val isExpired: Boolean,
    @SerializedName("storedUntil") val storedUntil: String,
    @SerializedName("shootingReason") val shootingReason: String,
)
