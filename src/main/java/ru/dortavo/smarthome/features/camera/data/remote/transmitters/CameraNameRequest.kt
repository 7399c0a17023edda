/*
 * Request body that sends a camera's new name under the JSON key newName.
 */
package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName

data class CameraNameRequest(
  @SerializedName("newName") val newName: String,
)
