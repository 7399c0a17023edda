/*
 * Gson-mapped body holding a single nullable state string.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import com.google.gson.annotations.SerializedName

data class PowerStateRemote(
    @SerializedName("state")
    val state: String?
)
