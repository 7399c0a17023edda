/*
 * Image identified by id and ts, made Parcelable through the Parcelize plugin.
 */
package ru.dortavo.smarthome.features.camera.domain.image

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LandedexImage(val id: Int, val ts: Long) : Image, Parcelable
