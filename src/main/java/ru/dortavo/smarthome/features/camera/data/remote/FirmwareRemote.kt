/*
 * Gson maps the server's firmware state into this type, which serves it through the domain
 * Firmware interface; the update and updating fields may be null.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.features.camera.domain.Firmware

data class FirmwareRemote(
    @SerializedName("firmwareUpdate") override val firmwareUpdate: String?,
    @SerializedName("firmwareVersion") override val firmwareVersion: String,
    @SerializedName("is_updating") override val isUpdating: Boolean?,
) : Firmware
