/*
 * Wraps a DeviceChangeInfoRequest in a JSON envelope.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Serialized shape is {"set": {...request fields...}}.
 */
data class DeviceChangeInfoRequestSet(

    @SerializedName("set")
    val set: DeviceChangeInfoRequest

)
