/*
 * Image variant identified by an integer id and timestamp, passable through Parcelable.
 */
package ru.dortavo.smarthome.core.database.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LandedexImageLocal(
    val id: Int,
    val ts: Long,
) : Parcelable, ImageLocal
