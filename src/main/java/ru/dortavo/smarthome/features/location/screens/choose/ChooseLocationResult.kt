/*
 * Carries the chosen location id through a Parcel, written as a single string and read back in the
 * same order.
 */
package ru.dortavo.smarthome.features.location.screens.choose

import android.os.Parcel
import android.os.Parcelable

internal class ChooseLocationResult(val locationId: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChooseLocationResult> {
            // The read string is asserted non-null, so a parcel holding null at that position
            // throws here.
            override fun createFromParcel(parcel: Parcel) = ChooseLocationResult(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ChooseLocationResult?>(size)
        }
    }
}
