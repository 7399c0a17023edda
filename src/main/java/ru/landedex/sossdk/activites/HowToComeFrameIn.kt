/*
 * Holds the activity's launch arguments: an access token, an object id and an analytics category
 * that defaults to Onboarding. The whole object is stored under one bundle key by toBundle and
 * read back by fromBundle.
 */
package ru.landedex.sossdk.activites

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlin.jvm.JvmField

data class HowToComeFrameIn(
    val accessToken: String,
    val objId: String,
    val eventCategory: HowToComeEventCategory = HowToComeEventCategory.Onboarding,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HowToComeFrameIn> = Creator()

        /**
         * Uses the typed getParcelable on API 33 and later, and a cast on older versions. It
         * throws if the bundle is null, lacks the key or holds another type.
         */
        fun fromBundle(bundle: Bundle?): HowToComeFrameIn = bundle?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("KEY_MODEL", HowToComeFrameIn::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>("KEY_MODEL") as? HowToComeFrameIn
            }
        }!!
    }

    class Creator : Parcelable.Creator<HowToComeFrameIn> {
        /**
         * Reads the fields in the order writeToParcel writes them. The non-null assertions hold
         * because both strings are non-null properties.
         */
        override fun createFromParcel(parcel: Parcel) =
            HowToComeFrameIn(
                accessToken = parcel.readString()!!,
                objId = parcel.readString()!!,
                eventCategory = HowToComeEventCategory.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<HowToComeFrameIn?> = arrayOfNulls(size)
    }

    fun toBundle() = bundle("KEY_MODEL" to this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(objId)
        // The category writes itself, and its CREATOR must read the same layout.
        eventCategory.writeToParcel(dest, flags)
    }
}
