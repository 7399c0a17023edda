/*
 * Gson-mapped remote item with a nullable id and name.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import com.google.gson.annotations.SerializedName

data class ItemRemote(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
