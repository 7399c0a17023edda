/*
 * Gson model of a reply that carries one done flag from the JSON key done.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class SaveHomeWifiResultRemote(
    @SerializedName("done")
    val done: Boolean,
)
