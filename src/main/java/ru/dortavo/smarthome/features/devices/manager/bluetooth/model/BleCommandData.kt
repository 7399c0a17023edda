/*
 * Name and password payload, serialized by Gson under the keys l and p.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth.model

import com.google.gson.annotations.SerializedName

data class BleCommandData(
    @SerializedName("l") val name: String,
    @SerializedName("p") val pass: String
)
