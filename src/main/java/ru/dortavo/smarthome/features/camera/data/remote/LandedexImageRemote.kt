/*
 * Gson-mapped image entry with an integer id and long ts.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import com.google.gson.annotations.SerializedName

data class LandedexImageRemote(
    @SerializedName("id")
    val id: Int,
    @SerializedName("ts")
    val ts: Long
)
