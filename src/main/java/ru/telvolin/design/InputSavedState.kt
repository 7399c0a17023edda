/*
 * Holds an input view's texts, kinds, state and cursor across recreation. writeToParcel writes the
 * parent state and then each field in a fixed order, and read takes them back in that same order.
 * Any change to the fields must be made in both lists.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** Saved state of a view: the fields are written and read in one order. */
internal class InputSavedState : View.BaseSavedState {

    var bottomLabel: String = ""
    var text: String = ""
    var hint: String = ""
    var topLabel: String = ""
    var inputType: Int = 0
    var inputSize: Int = 0
    var actionType: Int = 0
    var backgroundType: Int = 0
    var state: Int = 0
    var optionalLabel: String = ""
    var cursorPosition: Int = 0

    /**
     * Used when saving, to wrap the parent view's state.
     */
    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel) : super(source) {
        read(source)
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        read(source)
    }

    private fun read(source: Parcel) {
        // A null string read back becomes "", so no field is ever null after restoring.
        bottomLabel = source.readString().orEmpty()
        text = source.readString().orEmpty()
        hint = source.readString().orEmpty()
        topLabel = source.readString().orEmpty()
        inputType = source.readInt()
        inputSize = source.readInt()
        actionType = source.readInt()
        backgroundType = source.readInt()
        state = source.readInt()
        optionalLabel = source.readString().orEmpty()
        cursorPosition = source.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parent's part goes first because the reading constructors let super consume it
        // before read runs.
        super.writeToParcel(out, flags)
        out.writeString(bottomLabel)
        out.writeString(text)
        out.writeString(hint)
        out.writeString(topLabel)
        out.writeInt(inputType)
        out.writeInt(inputSize)
        out.writeInt(actionType)
        out.writeInt(backgroundType)
        out.writeInt(state)
        out.writeString(optionalLabel)
        out.writeInt(cursorPosition)
    }

    companion object {
        /**
         * Android finds a Parcelable's creator through a static field named CREATOR, which
         * JvmField exposes.
         */
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<InputSavedState> = object : Parcelable.ClassLoaderCreator<InputSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?) = InputSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = InputSavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<InputSavedState>(size)
        }
    }
}
