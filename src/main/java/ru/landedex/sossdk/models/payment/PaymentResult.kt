/*
 * Payment outcome, a success flag plus an optional message, that can travel between Android
 * components as a Parcel.
 */
package ru.landedex.sossdk.models.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentResult(
        val isSuccess: Boolean,
        val msg: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSuccess) 1 else 0)
        dest.writeString(msg)
    }

    companion object CREATOR : Parcelable.Creator<PaymentResult> {
        override fun createFromParcel(parcel: Parcel): PaymentResult {
            // Reads the fields in the order writeToParcel wrote them; any non-zero int means
            // success.
            return PaymentResult(parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentResult?> = arrayOfNulls(size)
    }
}
