/*
 * Parcelable id and name pair, so instances can be placed in a Bundle.
 */
package ru.dortavo.smarthome.features.rooms.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class EditNameResult(
    val id: String,
    val name: String,
) : Parcelable
