/*
 * Carries a range control's settings across view state saving: writeToParcel appends the bounds,
 * selected values and input options after the parent view state, and both Parcel constructors read
 * them back in exactly that order. CREATOR lets the system rebuild the object and passes a class
 * loader along when one is given.
 */
package ru.telvolin.design.range

import android.os.Parcel
import android.os.Parcelable
import android.view.View

internal class RangeSavedState : View.BaseSavedState {

    var valueFrom: Float = 0f
    var valueTo: Float = 0f
    var valueStart: Float = 0f
    var valueEnd: Float = 0f

    var step: Int = 1
    var inputMaxLength: Int = 0
    var showInput: Boolean = false
    var inputSuffix: String = ""

    constructor(source: Parcel) : super(source) {
        valueFrom = source.readFloat()
        valueTo = source.readFloat()
        valueStart = source.readFloat()
        valueEnd = source.readFloat()

        step = source.readInt()
        inputMaxLength = source.readInt()
        // The boolean travels as a byte, 1 for true and 0 for false, because writeToParcel writes
        // it that way.
        showInput = source.readByte() != 0.toByte()
        // A null string read back becomes an empty suffix.
        inputSuffix = source.readString() ?: ""
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        valueFrom = source.readFloat()
        valueTo = source.readFloat()
        valueStart = source.readFloat()
        valueEnd = source.readFloat()

        step = source.readInt()
        inputMaxLength = source.readInt()
        showInput = source.readByte() != 0.toByte()
        inputSuffix = source.readString() ?: ""
    }

    /**
     * Wraps the parent view's saved state; the fields keep their defaults (step 1, others zero,
     * false or empty) until they are assigned.
     */
    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)

        out.writeFloat(valueFrom)
        out.writeFloat(valueTo)
        out.writeFloat(valueStart)
        out.writeFloat(valueEnd)

        out.writeInt(step)
        out.writeInt(inputMaxLength)
        out.writeByte((if (showInput) 1 else 0).toByte())
        out.writeString(inputSuffix)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<RangeSavedState> =
            object : Parcelable.ClassLoaderCreator<RangeSavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader) = RangeSavedState(source, loader)
                override fun createFromParcel(source: Parcel) = RangeSavedState(source, null)
                override fun newArray(size: Int) = arrayOfNulls<RangeSavedState?>(size)
            }
    }
}
