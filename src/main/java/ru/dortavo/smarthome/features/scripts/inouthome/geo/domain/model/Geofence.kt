package ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The serialized names fix the JSON keys, so renaming properties keeps stored data readable.
 * Renaming Trigger constants does not.
 */
internal data class Geofence(
    @SerializedName("locationId") val locationId: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("radius") val radius: Float,
    @SerializedName("trigger") val trigger: Trigger
) {
    enum class Trigger { EXIT, ENTER }
}
