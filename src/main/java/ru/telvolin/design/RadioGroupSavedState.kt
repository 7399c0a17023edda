/*
 * Saves a radio group's checked button id and message across view state saving. writeToParcel
 * writes the parent state, then the id, then the message. read takes them back in that order after
 * the superclass constructor has read its part. CREATOR rebuilds it from a Parcel.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** Saved state of a view: the fields are written and read in one order. */
internal class RadioGroupSavedState : View.BaseSavedState {

    var checkedRadioButtonId: Int = 0
    var message: String = ""

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel) : super(source) {
        read(source)
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        read(source)
    }

    private fun read(source: Parcel) {
        checkedRadioButtonId = source.readInt()
        // A null message that was read back becomes "".
        message = source.readString().orEmpty()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(checkedRadioButtonId)
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<RadioGroupSavedState> = object : Parcelable.ClassLoaderCreator<RadioGroupSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?) = RadioGroupSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = RadioGroupSavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<RadioGroupSavedState>(size)
        }
    }
}
