/*
 * Carries a text area's texts (top, bottom and optional labels, hint and entered text) and its int
 * settings through view state saving. writeToParcel writes the parent state and then eleven
 * fields. read is called by both Parcel constructors after the superclass has read its part, and
 * takes the fields back in the same sequence, so the two lists must change together. CREATOR is
 * the framework's entry point for rebuilding it.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** Saved state of a view: the fields are written and read in one order. */
internal class TextareaSavedState : View.BaseSavedState {

    var bottomLabel: String = ""
    var maxLength: Int = 0
    var type: Int = 0
    var text: String = ""
    var hint: String = ""
    var topLabel: String = ""
    var size: Int = 0
    var behavior: Int = 0
    var backgroundType: Int = 0
    var state: Int = 0
    var optionalLabel: String = ""

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel) : super(source) {
        read(source)
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        read(source)
    }

    private fun read(source: Parcel) {
        // Null strings read back as "" through orEmpty.
        bottomLabel = source.readString().orEmpty()
        maxLength = source.readInt()
        type = source.readInt()
        // A Parcel is read by position only, so putting an int where a string was written would
        // misread every later field.
        text = source.readString().orEmpty()
        hint = source.readString().orEmpty()
        topLabel = source.readString().orEmpty()
        size = source.readInt()
        behavior = source.readInt()
        backgroundType = source.readInt()
        state = source.readInt()
        optionalLabel = source.readString().orEmpty()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(bottomLabel)
        out.writeInt(maxLength)
        out.writeInt(type)
        out.writeString(text)
        out.writeString(hint)
        out.writeString(topLabel)
        out.writeInt(size)
        out.writeInt(behavior)
        out.writeInt(backgroundType)
        out.writeInt(state)
        out.writeString(optionalLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<TextareaSavedState> = object : Parcelable.ClassLoaderCreator<TextareaSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?) = TextareaSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = TextareaSavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<TextareaSavedState>(size)
        }
    }
}
