/*
 * Nullable room id and name, made Parcelable so it can go into a Bundle.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Room(
    val roomId: String?,
    val roomName: String?
) : Parcelable
