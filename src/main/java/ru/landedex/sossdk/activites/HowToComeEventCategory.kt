/*
 * Parcelable enum of event categories, each carrying a string value that toString returns. It
 * parcels the constant's name, not its value, and CREATOR restores the constant with valueOf, so
 * writing and reading agree only while constant names stay the same.
 */
package ru.landedex.sossdk.activites

import android.os.Parcel
import android.os.Parcelable

enum class HowToComeEventCategory(val value: String) : Parcelable {
    Onboarding("onboarding"),
    Settings("nastroiki_sos");
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * In string templates Settings therefore reads as "nastroiki_sos", not "Settings".
     */
    override fun toString(): String = value

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HowToComeEventCategory> = object : Parcelable.Creator<HowToComeEventCategory> {
            override fun createFromParcel(parcel: Parcel): HowToComeEventCategory {
                // valueOf throws for a name with no matching constant, and !! throws on a null
                // string.
                return HowToComeEventCategory.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<HowToComeEventCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
