/*
 * Reads the two notification flags from JSON and implements the domain CameraNotifications
 * interface directly, so no mapping function is needed.
 */
package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName
import ru.dortavo.smarthome.features.camera.domain.CameraNotifications

data class MtsCameraNotificationsRemote(
    @SerializedName("notifyOnEventDetected")
    override val notifyOnEventDetected: Boolean = false,
    @SerializedName("notifyOnCameraOffline")
    override val notifyOnCameraOffline: Boolean = false,
) : CameraNotifications
