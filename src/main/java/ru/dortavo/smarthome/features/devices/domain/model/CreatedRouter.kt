/*
 * Describes a created router by device type, device id and serial number.
 */
package ru.dortavo.smarthome.features.devices.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatedRouter(
    val deviceType: Int,
    val deviceId: String,
    val serialNumber: String
) : Parcelable
