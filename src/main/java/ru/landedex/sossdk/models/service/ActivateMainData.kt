/*
 * Parcelable holder for an access token, a request id and an animation duration. writeToParcel and
 * createFromParcel must keep the same field order: the two strings first, then the Long.
 */
package ru.landedex.sossdk.models.service

import android.os.Parcel
import android.os.Parcelable

data class ActivateMainData(
    val accessToken: String,
    val requestId: String,
    val animDuration: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(requestId)
        parcel.writeLong(animDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivateMainData> {
        /**
         * Reads the fields in write order. The !! asserts throw on a null string, which
         * writeToParcel never writes because these properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): ActivateMainData {
            return ActivateMainData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ActivateMainData?> {
            return arrayOfNulls(size)
        }
    }
}
