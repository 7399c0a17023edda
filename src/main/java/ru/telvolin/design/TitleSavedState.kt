/*
 * Carries a title view's text, margin flag, counter text and action text through view state
 * saving. writeToParcel writes the parent state and then these four values. read, called after the
 * superclass constructor has read its part, takes them back in the same sequence. CREATOR rebuilds
 * it from a Parcel.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** Saved state of a view: the fields are written and read in one order. */
internal class TitleSavedState : View.BaseSavedState {

    var title: String = ""
    var useDefaultMargin: Boolean = false
    var counterText: String = ""
    var actionText: String = ""

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel) : super(source) {
        read(source)
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        read(source)
    }

    private fun read(source: Parcel) {
        // Null strings come back as "".
        title = source.readString().orEmpty()
        // Stored as 1 or 0; any non-zero value reads as true.
        useDefaultMargin = source.readInt() != 0
        counterText = source.readString().orEmpty()
        actionText = source.readString().orEmpty()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(title)
        out.writeInt(if (useDefaultMargin) 1 else 0)
        out.writeString(counterText)
        out.writeString(actionText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<TitleSavedState> = object : Parcelable.ClassLoaderCreator<TitleSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?) = TitleSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = TitleSavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<TitleSavedState>(size)
        }
    }
}
