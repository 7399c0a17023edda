/*
 * A parcelable holder for router Wi-Fi credentials and device identity, written to and read from a
 * Parcel as five strings in one fixed order.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode

import android.os.Parcel
import android.os.Parcelable

data class RouterInfo(
    val ssid: String,
    val password: String,
    val deviceId: String,
    val modelKey: String,
    val serialNumber: String,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * silently swaps values. A null string read here fails the !! check.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(ssid)
            writeString(password)
            writeString(deviceId)
            writeString(modelKey)
            writeString(serialNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR because Android looks up that static field by name when rebuilding the
     * object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RouterInfo> {
        override fun createFromParcel(parcel: Parcel): RouterInfo {
            return RouterInfo(parcel)
        }

        override fun newArray(size: Int): Array<RouterInfo?> {
            return arrayOfNulls(size)
        }
    }

}
