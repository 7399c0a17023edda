/*
 * Gson model: a numeric command type plus a credential payload, under single-letter JSON keys.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth.model

import com.google.gson.annotations.SerializedName

data class BleCommand(
    @SerializedName("t") val commandType: Int,
    @SerializedName("d") val commandData: BleCommandData
)
