/*
 * Carries the chosen room's id and name, either of which may be null, as a Parcelable with a
 * hand-written parcel format.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicerooms

import android.os.Parcel
import android.os.Parcelable

internal data class DeviceRoomsResult(
    val roomId: String?,
    val roomName: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes roomId and then roomName; createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(roomId)
            writeString(roomName)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeviceRoomsResult> {
        override fun createFromParcel(parcel: Parcel): DeviceRoomsResult = with(parcel) {
            DeviceRoomsResult(
                roomId = readString(),
                roomName = readString(),
            )
        }

        override fun newArray(size: Int): Array<DeviceRoomsResult?> {
            return arrayOfNulls(size)
        }
    }
}
