package ru.telvolin.design.slider

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * @property attachToPoints Whether the value is attached to the points
 * @property valueFrom Minimum value on the scale of the element
 * @property valueTo The maximum value on the scale of this element
 * @property value Selected value
 * @property step The offset between the points of this element
 * @property pointCount The number of points of this element
 * @property inputMaxLength Maximum number of characters in the [value] input field
 * @property showInput Permission for input
 * @property inputSuffix Suffix in input
 * @property scaleSuffix Suffix near the elements
 * @property scaleShorted Shortened mode of digits on the scale
 */
class SliderSavedState : View.BaseSavedState {
    var attachToPoints: Boolean = false
    var valueFrom = 0f
    var valueTo = 0f
    var value = 0f
    var step = 1
    var pointCount = 0
    var inputMaxLength = 0
    var showInput = false
    var inputSuffix = ""
    var scaleSuffix = ""
    var scaleShorted = false

    constructor(superState: Parcelable?) : super(superState)

    /**
     * The read order must match writeToParcel field by field: byte, three floats, three ints,
     * byte, two strings, byte. Adding or reordering a field means changing both constructors and
     * writeToParcel together.
     */
    constructor(source: Parcel) : super(source) {
        // Booleans travel as one byte. Any non-zero byte reads as true.
        attachToPoints = source.readByte() != 0.toByte()
        valueFrom = source.readFloat()
        valueTo = source.readFloat()
        value = source.readFloat()
        step = source.readInt()
        pointCount = source.readInt()
        inputMaxLength = source.readInt()
        showInput = source.readByte() != 0.toByte()
        // A null string in the parcel is restored as an empty suffix, so the suffix fields never
        // hold null.
        inputSuffix = source.readString().orEmpty()
        scaleSuffix = source.readString().orEmpty()
        scaleShorted = source.readByte() != 0.toByte()
    }

    /**
     * Same layout as the single-argument constructor. The loader is passed only to the parent
     * state.
     */
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        attachToPoints = source.readByte() != 0.toByte()
        valueFrom = source.readFloat()
        valueTo = source.readFloat()
        value = source.readFloat()
        step = source.readInt()
        pointCount = source.readInt()
        inputMaxLength = source.readInt()
        showInput = source.readByte() != 0.toByte()
        inputSuffix = source.readString().orEmpty()
        scaleSuffix = source.readString().orEmpty()
        scaleShorted = source.readByte() != 0.toByte()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Writes 1 or 0 so the readers' non-zero check restores the flag.
        out.writeByte((if (attachToPoints) 1 else 0).toByte())
        out.writeFloat(valueFrom)
        out.writeFloat(valueTo)
        out.writeFloat(value)
        out.writeInt(step)
        out.writeInt(pointCount)
        out.writeInt(inputMaxLength)
        out.writeByte((if (showInput) 1 else 0).toByte())
        out.writeString(inputSuffix)
        out.writeString(scaleSuffix)
        out.writeByte(if (scaleShorted) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<SliderSavedState> =
            object : Parcelable.ClassLoaderCreator<SliderSavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader): SliderSavedState {
                    return SliderSavedState(source, loader)
                }

                // Falls back to the loader-aware constructor with a null loader.
                override fun createFromParcel(source: Parcel): SliderSavedState? {
                    return SliderSavedState(source, null)
                }

                override fun newArray(size: Int): Array<SliderSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
