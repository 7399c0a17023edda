/*
 * Parcelable payload for a camera archive clip push, so it can be passed in Intents or Bundles
 * between components.
 */
package ru.dortavo.smarthome.features.push.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CameraArchivePushData(
    val cameraId: Int,
    val cameraName: String,
    val clipPublicId: String,
    val eventDate: String,
    val notificationIconUrl: String?,
    val userAgreementId: Int?,
    val isClipProcessing: Boolean
) : Parcelable
