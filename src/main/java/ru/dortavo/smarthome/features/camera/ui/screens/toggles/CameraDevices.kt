/*
 * Parcelable wrapper around a CameraDeviceItem list, passable as one Bundle value.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.toggles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CameraDevices(val cameraDevices: List<CameraDeviceItem>) : Parcelable
