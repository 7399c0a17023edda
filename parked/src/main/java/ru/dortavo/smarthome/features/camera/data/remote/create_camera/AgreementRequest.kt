package ru.dortavo.smarthome.features.camera.data.remote.create_camera

import com.google.gson.annotations.SerializedName

/**
 * objectName defaults to a single space rather than null, so it is sent unless the caller passes
 * null.
 */
data class AgreementRequest(
    @SerializedName("videoMonitoringOptionId") val tariffId: Int?,
    @SerializedName("objectName") val objectName: String? = " ",
    @SerializedName("clientInfo") val clientInfo: ClientInfo?,
) {
    data class ClientInfo(
        @SerializedName("phoneNumber") val phone: String?,
    )
}
