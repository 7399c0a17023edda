/*
 * Holds a dropdown view's saved state across a Parcel round-trip: five strings and seven ints are
 * written after the parent View state and read back in the same order. The view fills a state
 * built from its super state before saving. CREATOR rebuilds it, with or without a class loader,
 * when state is restored.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Состояние Dropdown.
 *
 * @see [View.BaseSavedState]
 *
 */
internal class DropdownSavedState : View.BaseSavedState {

    var bottomLabel: String = ""
    var hint: String = ""
    var topLabel: String = ""
    var optionalLabel: String = ""
    var text: String = ""

    var cursorPosition: Int = 0
    var backgroundType: Int = 0
    var state: Int = 0
    var topLabelPosition: Int = 0
    var maxLines: Int = 0
    var size: Int = 0
    var selectionState: Int = 0

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with strings and ints
     * interleaved; reordering either side shifts every later value. A null string becomes empty
     * through orEmpty.
     */
    constructor(source: Parcel) : super(source) {
        bottomLabel = source.readString().orEmpty()
        hint = source.readString().orEmpty()
        topLabel = source.readString().orEmpty()
        cursorPosition = source.readInt()
        backgroundType = source.readInt()
        state = source.readInt()
        optionalLabel = source.readString().orEmpty()
        topLabelPosition = source.readInt()
        maxLines = source.readInt()
        text = source.readString().orEmpty()
        size = source.readInt()
        selectionState = source.readInt()
    }

    /**
     * Uses the same read sequence as the one-argument constructor, so a field that is added or
     * moved must change both bodies and writeToParcel together.
     */
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        bottomLabel = source.readString().orEmpty()
        hint = source.readString().orEmpty()
        topLabel = source.readString().orEmpty()
        cursorPosition = source.readInt()
        backgroundType = source.readInt()
        state = source.readInt()
        optionalLabel = source.readString().orEmpty()
        topLabelPosition = source.readInt()
        maxLines = source.readInt()
        text = source.readString().orEmpty()
        size = source.readInt()
        selectionState = source.readInt()
    }

    /**
     * Used on the saving path: the fields keep their defaults (empty strings, zeros) until the
     * view assigns them.
     */
    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parent state goes first, which matches the super(source) reads in the constructors.
        super.writeToParcel(out, flags)
        out.writeString(bottomLabel)
        out.writeString(hint)
        out.writeString(topLabel)
        out.writeInt(cursorPosition)
        out.writeInt(backgroundType)
        out.writeInt(state)
        out.writeString(optionalLabel)
        out.writeInt(topLabelPosition)
        out.writeInt(maxLines)
        out.writeString(text)
        out.writeInt(size)
        out.writeInt(selectionState)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<DropdownSavedState> =
            object : Parcelable.ClassLoaderCreator<DropdownSavedState> {

                override fun createFromParcel(source: Parcel): DropdownSavedState {
                    return DropdownSavedState(source, null)
                }

                override fun createFromParcel(source: Parcel, loader: ClassLoader): DropdownSavedState {
                    return DropdownSavedState(source, loader)
                }

                override fun newArray(size: Int): Array<DropdownSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
