package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** Saved state of a view: the fields are written and read in one order. */
internal class BottomButtonContainerSavedState : View.BaseSavedState {

    var backgroundType: BottomButtonContainerBackgroundType = BottomButtonContainerBackgroundType.entries.first()

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel) : super(source) {
        read(source)
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        read(source)
    }

    private fun read(source: Parcel) {
        backgroundType = BottomButtonContainerBackgroundType.entries[source.readInt()]
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(backgroundType.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<BottomButtonContainerSavedState> = object : Parcelable.ClassLoaderCreator<BottomButtonContainerSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?) = BottomButtonContainerSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = BottomButtonContainerSavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<BottomButtonContainerSavedState>(size)
        }
    }
}
