/*
 * Carries the inputs for activating an SOS service between Android components as a Parcelable,
 * with optional nested contact and address data. Each writeToParcel and its matching Creator must
 * handle fields in the same order. The outer writer emits four strings, then a presence flag and
 * body for contacts, then the same for address. toBundle stores the instance under "KEY_MODEL",
 * and fromIntent reads it back from an intent extra under that same key.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.briletec.utils.bundle

data class SosServiceActivatorIn(
                                    val accessToken: String,
                                    val objectId : String,
                                    val msisdn : String,
                                    val mtsguid : String,
                                    val contacts: ContactsIn? = null,
                                    val address: AddressIn? = null
                                ) : Parcelable {
    /**
     * Writes two nullable strings in declaration order, and its Creator reads them back in that
     * order, so a null phone or email survives the round trip.
     */
    data class ContactsIn(var phone: String? = null,var email: String? = null) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phone)
            parcel.writeString(email)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ContactsIn> {
            override fun createFromParcel(parcel: Parcel): ContactsIn {
                return ContactsIn(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ContactsIn?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContactsIn> = Creator()
        }
    }
    /**
     * The Boolean is written as int 1 or 0 between address and flatNumber, and the Creator turns
     * any nonzero value into true. The six reads must stay aligned with the six writes.
     */
    data class AddressIn(val address: String? = null,val objectIsAPrivateHouse : Boolean = false,
        val flatNumber: String?= null,
        val entranceNumber: String?= null,
        val floor: String?= null,
        val intercomCode: String?= null)
        : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeInt(if (objectIsAPrivateHouse) 1 else 0)
            parcel.writeString(flatNumber)
            parcel.writeString(entranceNumber)
            parcel.writeString(floor)
            parcel.writeString(intercomCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<AddressIn> {
            override fun createFromParcel(parcel: Parcel): AddressIn {
                return AddressIn(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AddressIn?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddressIn> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(objectId)
        parcel.writeString(msisdn)
        parcel.writeString(mtsguid)
        // An int flag comes before each optional object: 0 means null with no body, and 1 means
        // the nested fields follow directly. Example: null contacts with an address set gives 0,
        // then 1, then six address fields.
        if (contacts == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            contacts.writeToParcel(parcel, flags)
        }
        if (address == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    fun toBundle(): Bundle {
        // The key must match the one fromIntent reads.
        return bundle("KEY_MODEL" to this)
    }

    class Creator : Parcelable.Creator<SosServiceActivatorIn> {
        override fun createFromParcel(parcel: Parcel): SosServiceActivatorIn {
            // The four required strings are asserted with !!, so a parcel holding a null in any of
            // them throws NullPointerException here. Both flag checks treat 0 as absent, even
            // though one tests ==0 and the other !=0.
            return SosServiceActivatorIn(
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        if (parcel.readInt()==0)  null  else ContactsIn.CREATOR.createFromParcel(parcel),
                                        if (parcel.readInt()!=0) AddressIn.CREATOR.createFromParcel(parcel) else null
                                        )
        }

        override fun newArray(size: Int): Array<SosServiceActivatorIn?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SosServiceActivatorIn> = Creator()

        /**
         * Throws NullPointerException if the extra is missing. Before API 33 it also throws if the
         * extra is a different Parcelable type, because the as? cast yields null before !!.
         */
        fun fromIntent(intent: Intent): SosServiceActivatorIn {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The class-typed getParcelableExtra overload exists only from API 33 (TIRAMISU).
                // Older devices use the untyped overload plus a cast.
                intent.getParcelableExtra("KEY_MODEL", SosServiceActivatorIn::class.java)!!
            } else {
                (intent.getParcelableExtra<Parcelable>("KEY_MODEL") as? SosServiceActivatorIn)!!
            }
        }

    }
}
