/*
 * Request body that names a firmware version under the JSON key firmwareVersion.
 */
package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName

data class UpdateFirmwareRequest(@SerializedName(value = "firmwareVersion") val firmwareVersion: String)
