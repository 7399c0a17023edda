/*
 * Parcelable holder for a camera id, the target Wi-Fi ssid and password, and the camera type. It
 * can travel in a Bundle.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.dortavo.smarthome.features.camera.domain.CameraType

@Parcelize
data class CameraSwitchWifiArguments(
    val cameraId: Int,
    val ssid: String,
    val password: String,
    val cameraType: CameraType
) : Parcelable
