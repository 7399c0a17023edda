/*
 * Request body for adding a camera: Gson writes the location id and the camera's property list,
 * reusing the devices feature's PropertyRemote type.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote

data class NewCameraRequest(
    @SerializedName("location_id")
    val locationId: String,
    @SerializedName("properties")
    val properties: List<PropertyRemote>,
)
