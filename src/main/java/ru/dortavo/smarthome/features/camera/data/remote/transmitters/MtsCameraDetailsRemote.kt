/*
 * Holds camera details as read from the remote JSON by Gson and turns them into the domain
 * CameraDetails. The wire names match the property names one to one. Everything except the flag is
 * nullable, so partial responses still map.
 */
package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName
import ru.dortavo.smarthome.features.camera.domain.CameraDetails

/**
 * DTO деталей камеры.
 */
data class MtsCameraDetailsRemote(
    @SerializedName("name") val name: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("serialNumber") val serialNumber: String? = null,
    @SerializedName("firmwareVersion") val firmwareVersion: String? = null,
    @SerializedName("newVersionAvailable") val newVersionAvailable: Boolean = false,
    @SerializedName("wifiSsid") val wifiSsid: String? = null,
    @SerializedName("password") val password: String? = null,
    /** Тариф камеры; в доменную модель не переносится. */
    @SerializedName("tariff") val tariff: MtsCameraTariff? = null,
)

/**
 * The payload has no id, so the caller passes the camera's id. Every other field is copied
 * unchanged, with nulls carried through.
 */
fun MtsCameraDetailsRemote.toDomain(cameraId: Int): CameraDetails {
    return CameraDetails(
        id = cameraId,
        name = name,
        model = model,
        serialNumber = serialNumber,
        firmwareVersion = firmwareVersion,
        newVersionAvailable = newVersionAvailable,
        wifiSsid = wifiSsid,
        password = password,
    )
}
