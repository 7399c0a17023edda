/*
 * Parcelable wrapper around the time until which a code stays valid. The Calendar goes through the
 * parcel as a Serializable, and from() copies it out of a request's SMS verification section.
 */
package ru.landedex.sossdk.models.service

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class SmsVerificationData(var codeValidTill: Calendar? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(codeValidTill)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Returns an instance with a null time when info or its smsVerification is null.
         */
        fun from (info: SosServiceRequestInfo?) : SmsVerificationData {
            return SmsVerificationData(info?.smsVerification?.codeValidTill)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SmsVerificationData> {
            override fun createFromParcel(parcel: Parcel): SmsVerificationData {
                return SmsVerificationData(parcel.readSerializable() as Calendar?)
            }

            override fun newArray(size: Int): Array<SmsVerificationData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
