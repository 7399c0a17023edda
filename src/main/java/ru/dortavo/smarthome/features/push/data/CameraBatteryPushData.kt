/*
 * Parcelable payload for a camera battery push, identifying the camera and an optional user
 * agreement.
 */
package ru.dortavo.smarthome.features.push.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CameraBatteryPushData(
    val cameraId: Int,
    val cameraName: String,
    val userAgreementId: Int?
) : Parcelable
