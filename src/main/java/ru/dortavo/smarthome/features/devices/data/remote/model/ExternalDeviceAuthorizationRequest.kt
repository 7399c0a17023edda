/*
 * Pairs an authorization code with a location id, each serialized under a JSON key of the same
 * name.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class ExternalDeviceAuthorizationRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("locationId")
    val locationId: String,
)
