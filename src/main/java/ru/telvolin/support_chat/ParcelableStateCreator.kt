package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

class ParcelableStateCreator : Parcelable.Creator<Cell> {
    override fun createFromParcel(parcel: Parcel): Cell {
        // Read order must match the write order: two strings, then an int, which goes last to the
        // constructor.
        val firstValue = parcel.readString()
        val secondValue = parcel.readString()
        val intValue = parcel.readInt()
        return Cell(firstValue, secondValue, intValue)
    }

    override fun newArray(size: Int): Array<Cell?> {
        return arrayOfNulls(size)
    }
}
