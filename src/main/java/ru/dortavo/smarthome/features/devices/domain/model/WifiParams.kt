/*
 * Parcelable pair of a nullable network name and password.
 */
package ru.dortavo.smarthome.features.devices.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WifiParams(
    val name: String?,
    val pass: String?
) : Parcelable
