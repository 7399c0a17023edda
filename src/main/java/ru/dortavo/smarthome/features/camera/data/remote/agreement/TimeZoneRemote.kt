/*
 * Gson-deserialized time zone record; every field is nullable, so missing JSON keys arrive as
 * null.
 */
package ru.dortavo.smarthome.features.camera.data.remote.agreement

import com.google.gson.annotations.SerializedName

data class TimeZoneRemote(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("offsetMinutes")
    val offsetMinutes: Int?
)
