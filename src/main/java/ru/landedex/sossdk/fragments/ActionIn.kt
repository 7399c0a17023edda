/*
 * Parcelable description of one selectable action: its id, icon resource and label.
 */
package ru.landedex.sossdk.fragments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionIn(
        val id: Int,
        val iconId: Int,
        val name: String
) : Parcelable
