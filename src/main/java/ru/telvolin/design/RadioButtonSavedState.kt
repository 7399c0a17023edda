/*
 * Carries a radio button's label, caption, checked and enabled flags and two int settings through
 * view state saving. writeToParcel puts the parent state first and then each field. The Parcel
 * constructors let the superclass read its part and then call read, which takes the fields back in
 * that same sequence. CREATOR is what the framework calls to rebuild it, with or without a class
 * loader.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** Saved state of a view: the fields are written and read in one order. */
internal class RadioButtonSavedState : View.BaseSavedState {

    var label: String = ""
    var caption: String = ""
    var isChecked: Boolean = false
    var isEnabled: Boolean = false
    var state: Int = 0
    var align: Int = 0

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel) : super(source) {
        read(source)
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        read(source)
    }

    private fun read(source: Parcel) {
        // A null string that was read back becomes "".
        label = source.readString().orEmpty()
        caption = source.readString().orEmpty()
        // 1 is written for true and 0 for false; any non-zero value reads as true.
        isChecked = source.readInt() != 0
        isEnabled = source.readInt() != 0
        state = source.readInt()
        align = source.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(label)
        out.writeString(caption)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeInt(state)
        out.writeInt(align)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<RadioButtonSavedState> = object : Parcelable.ClassLoaderCreator<RadioButtonSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?) = RadioButtonSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = RadioButtonSavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<RadioButtonSavedState>(size)
        }
    }
}
