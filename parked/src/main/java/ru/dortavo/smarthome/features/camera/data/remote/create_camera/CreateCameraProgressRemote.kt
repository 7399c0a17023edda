package ru.dortavo.smarthome.features.camera.data.remote.create_camera

import com.google.gson.annotations.SerializedName

/**
 * serialNumber is read from key uniqueManufacturersId, not the uniqueManufacturersIdOfCamera key
 * the requests send.
 */
data class CreateCameraProgressRemote(
    @SerializedName("status") val status: Status,
    @SerializedName("uniqueManufacturersId") val serialNumber: String?,
    @SerializedName("errorDetails") val errorDetails: Map<String, Any?>?,
) {
    /** Перечисление статусов установки камеры. */
    enum class Status {
        /**
         * Gson yields null for a status string not listed here, despite the non-null type.
         */
        @SerializedName("Pending") PENDING,
        @SerializedName("CheckingConnection") CHECKING_CONNECTION,
        @SerializedName("CheckingInstallation") CHECKING_INSTALLATION,
        @SerializedName("UpgradingFirmware") UPGRADING_FIRMWARE,
        @SerializedName("Installed") INSTALLED,
        @SerializedName("Failed") FAILED,
        @SerializedName("Cancelled") CANCELLED,
        @SerializedName("CameraAlreadyExists") CAMERA_ALREADY_EXISTS,
    }
}
