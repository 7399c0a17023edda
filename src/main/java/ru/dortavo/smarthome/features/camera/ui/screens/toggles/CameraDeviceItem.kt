/*
 * Parcelable camera entry with nullable identifiers, so instances can be placed in an Android
 * Bundle or Intent.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.toggles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.camera.domain.CameraType

@Parcelize
data class CameraDeviceItem(
    val id: Int?,
    val deviceId: String?,
    val locationId: String?,
    val type: CameraType,
    val numberInList: Int,
) : Parcelable
