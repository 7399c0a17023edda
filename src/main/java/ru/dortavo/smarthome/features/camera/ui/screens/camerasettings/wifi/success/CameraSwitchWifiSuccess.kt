/*
 * Parcelable argument that carries the camera type to the Wi-Fi switch success screen.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.dortavo.smarthome.features.camera.domain.CameraType

@Parcelize
data class CameraSwitchWifiSuccess(val cameraType: CameraType) : Parcelable
