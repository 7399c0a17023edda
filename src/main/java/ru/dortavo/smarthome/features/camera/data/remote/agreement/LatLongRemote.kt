/*
 * Coordinate pair that Gson fills from the latitude and longitude keys, either of which may be
 * null.
 */
package ru.dortavo.smarthome.features.camera.data.remote.agreement

import com.google.gson.annotations.SerializedName

data class LatLongRemote(
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?
)
