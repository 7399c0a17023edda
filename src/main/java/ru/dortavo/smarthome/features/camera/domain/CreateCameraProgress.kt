/*
 * Reports the current stage of a camera's creation, with the serial number and error details when
 * present.
 */
package ru.dortavo.smarthome.features.camera.domain

data class CreateCameraProgress(val status: Status, val serialNumber: String?, val errorDetails: Map<String, Any>?) {

    enum class Status {
        PENDING,
        CHECKING_CONNECTION,
        CHECKING_INSTALLATION,
        UPGRADING_FIRMWARE,
        INSTALLED,
        FAILED,
        CANCELLED,
        CAMERA_ALREADY_EXISTS,
    }
}
