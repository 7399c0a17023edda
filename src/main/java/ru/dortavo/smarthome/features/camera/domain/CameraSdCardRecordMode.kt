/*
 * Lists SD-card recording modes, each with a string key, and makes them Parcelable. Parcels carry
 * the constant name rather than the key, so parcelling BY_EVENT writes "BY_EVENT" while fromString
 * matches "byEvent".
 */
package ru.dortavo.smarthome.features.camera.domain

import android.os.Parcel
import android.os.Parcelable

enum class CameraSdCardRecordMode(val key: String) : Parcelable {
    OFF("off"),
    BY_EVENT("byEvent"),
    ON("on");

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraSdCardRecordMode> {
            override fun createFromParcel(parcel: Parcel) =
                CameraSdCardRecordMode.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) =
                arrayOfNulls<CameraSdCardRecordMode>(size)
        }

        /**
         * Matches on the key and returns null for a null or unknown string.
         */
        fun fromString(string: String?) =
            CameraSdCardRecordMode.entries.find { it.key == string }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
