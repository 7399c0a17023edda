/*
 * Holds nullable from and to integers deserialized by Gson from JSON.
 */
package ru.dortavo.smarthome.features.camera.data.remote.agreement

import com.google.gson.annotations.SerializedName

data class StatusInfoRemote(
    @SerializedName("from")
    val from: Int?,
    @SerializedName("to")
    val to: Int?
)
