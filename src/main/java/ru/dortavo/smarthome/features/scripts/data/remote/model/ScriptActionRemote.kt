/*
 * Gson model of one script action: an id, an optional kind, and parameters that reuse the device
 * property model.
 */
package ru.dortavo.smarthome.features.scripts.data.remote.model

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote

data class ScriptActionRemote(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: TypeRemote?,
    @SerializedName("params")
    val properties: List<PropertyRemote>,
) {

    enum class TypeRemote {
        @SerializedName("scriptUpdate")
        SCRIPT,

        @SerializedName("scriptPropertyUpdate")
        SCRIPT_PROPERTY,

        @SerializedName("scriptRun")
        SCRIPT_RUN,

        @SerializedName("deviceUpdate")
        DEVICE,

        @SerializedName("devicePropertyUpdate")
        DEVICE_PROPERTY,

        @SerializedName("notification")
        NOTIFICATION
    }
}
