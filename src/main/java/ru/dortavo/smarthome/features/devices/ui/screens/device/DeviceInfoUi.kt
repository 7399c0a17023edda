/*
 * Holds the device fields the device screen shows and writes them to, and reads them from, an
 * Android Parcel by hand-written code. The secondary constructor builds one from a
 * DeviceWithRelations and a chosen display name. CREATOR rebuilds it by reading the fields in
 * exactly the order writeToParcel writes them.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device

import android.os.Parcel
import android.os.Parcelable
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

data class DeviceInfoUi(
    val id: String,
    val type: Int,

    val name: String,
    val isOnline: Boolean,
    val roomName: String?,

    val locationId: String,
    val parentId: String?,

    val isUnavailable: Boolean,
    val isNeedShowCalibrationSuccess: Boolean
) : Parcelable {

    /**
     * A null locationId becomes an empty string, so the non-null field holds and the !! read in
     * createFromParcel cannot fail on it.
     */
    constructor(
        device: DeviceWithRelations,
        name: String,
        isNeedShowCalibrationSuccess: Boolean = false
    ) : this(
        id = device.id,
        type = device.type,
        name = name,
        isOnline = device.isOnline,
        roomName = device.roomName,
        locationId = device.locationId ?: "",
        parentId = device.parentId,
        isUnavailable = device.isUnavailable,
        isNeedShowCalibrationSuccess = isNeedShowCalibrationSuccess
    )

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Booleans are stored as 1 or 0 ints. Adding, removing or reordering a write needs the same
     * change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeInt(if (isOnline) 1 else 0)
        parcel.writeString(roomName)
        parcel.writeString(locationId)
        parcel.writeString(parentId)
        parcel.writeInt(if (isUnavailable) 1 else 0)
        parcel.writeInt(if (isNeedShowCalibrationSuccess) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfoUi> {
        override fun createFromParcel(parcel: Parcel): DeviceInfoUi {
            // id, name and locationId are asserted non-null because they are written from non-null
            // properties. Any non-zero int reads back as true.
            return DeviceInfoUi(
                id = parcel.readString()!!,
                type = parcel.readInt(),
                name = parcel.readString()!!,
                isOnline = parcel.readInt() != 0,
                roomName = parcel.readString(),
                locationId = parcel.readString()!!,
                parentId = parcel.readString(),
                isUnavailable = parcel.readInt() != 0,
                isNeedShowCalibrationSuccess = parcel.readInt() != 0
            )
        }

        /**
         * Slots start as null.
         */
        override fun newArray(size: Int): Array<DeviceInfoUi?> {
            return arrayOfNulls(size)
        }
    }
}
