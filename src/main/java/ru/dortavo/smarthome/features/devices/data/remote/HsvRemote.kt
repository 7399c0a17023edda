/*
 * Gson model of an HSV color, where every component is nullable and defaults to null.
 */
package ru.dortavo.smarthome.features.devices.data.remote

import com.google.gson.annotations.SerializedName

data class HsvRemote(
    @SerializedName("hue")
    val hue: Int? = null,

    @SerializedName("saturation")
    val saturation: Int? = null,

    @SerializedName("value")
    val value: Int? = null,
)
