/*
 * An enum of a document validation status that can be put into a Parcel and read back; the
 * constant's name is written and looked up again by name.
 */
package ru.landedex.sossdk.activites

import android.os.Parcel
import android.os.Parcelable

enum class DocumentValidationState : Parcelable {
    IN_PROGRESS,
    ERROR;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DocumentValidationState> {
        /**
         * Reads the name written by writeToParcel, so it must be read back from the same position
         * in the Parcel.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<DocumentValidationState?>(size)
    }

}
