/*
 * Holds one area read from JSON by Gson, with each property matched to the key in its
 * @SerializedName annotation.
 */
package ru.dortavo.smarthome.features.camera.data.remote.agreement

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.features.camera.data.remote.LandedexImageRemote

/**
 * Every field is nullable, including id and index. stateChangedAt stays a raw string and is not
 * parsed into a time here.
 */
data class AreaRemote(
    @SerializedName("changedBy")
    val changedBy: String?,
    @SerializedName("icon")
    val icon: LandedexImageRemote?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("index")
    val index: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("stateChangedAt")
    val stateChangedAt: String?
)
