/*
 * Pairs a numeric common type with its list of names, read from JSON.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class DeviceNames(
    @SerializedName("common_type")
    val commonType: Int,
    @SerializedName("names")
    val names: List<String>
)
