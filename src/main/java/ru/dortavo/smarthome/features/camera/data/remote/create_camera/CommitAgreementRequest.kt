/*
 * Gson body that carries only the camera serial, under the key uniqueManufacturersIdOfCamera.
 */
package ru.dortavo.smarthome.features.camera.data.remote.create_camera

import com.google.gson.annotations.SerializedName

class CommitAgreementRequest(
    @SerializedName("uniqueManufacturersIdOfCamera") val serialNumber: String,
)
