/*
 * Keeps a slider layout's percent with the parent view state: percent is written after the
 * superclass data and read back in that same order, and CREATOR rebuilds instances from a parcel.
 */
package ru.telvolin.design.slider

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SliderLayoutSavedState : View.BaseSavedState {
    /**
     * Stays 0 when built from a superState alone, until the owner assigns it.
     */
    var percent = 0f

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel) : super(source) {
        percent = source.readFloat()
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        percent = source.readFloat()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Must follow super.writeToParcel, because both constructors read the superclass data
        // before this float.
        out.writeFloat(percent)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.ClassLoaderCreator<SliderLayoutSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader): SliderLayoutSavedState {
                return SliderLayoutSavedState(source, loader)
            }

            override fun createFromParcel(source: Parcel): SliderLayoutSavedState? {
                // Passes a null loader, so the superclass restores its state without a class
                // loader.
                return SliderLayoutSavedState(source, null)
            }

            override fun newArray(size: Int): Array<SliderLayoutSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
