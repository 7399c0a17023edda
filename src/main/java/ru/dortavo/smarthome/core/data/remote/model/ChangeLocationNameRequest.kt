/*
 * Gson request body that sends a new location name as location_name.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChangeLocationNameRequest(
    @SerializedName("location_name") val locationName: String,
)
