/*
 * Parcelable arguments for checking a camera subscription; `deviceId` is required and `sosStatus`
 * defaults to null.
 */
package ru.dortavo.smarthome.features.camera.ui.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus

@Parcelize
data class CheckCameraSubscriptionArgs(
    val deviceId: String,
    val sosStatus: SosStatus? = null,
) : Parcelable
