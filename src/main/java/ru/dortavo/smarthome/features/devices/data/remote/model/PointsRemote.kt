/*
 * Gson wrapper holding the list of points under the JSON key points.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class PointsRemote(
    @SerializedName("points")
    val points: List<PointRemote>,
)
