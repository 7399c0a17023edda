/*
 * A parcelable pair of a cell's left-content type and a drawable resource id, written to the
 * parcel as the type's name followed by the id.
 */
package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import ru.telvolin.design.enum_.CellLeftContentType

/** The left icon of a modal action row: how the cell shows it and which drawable. */
data class ActionIcon(val type: CellLeftContentType, @DrawableRes val icon: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by name, so createFromParcel must read the string first and then the
        // int.
        out.writeString(type.name)
        out.writeInt(icon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionIcon> {
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            override fun createFromParcel(parcel: Parcel) =
                ActionIcon(CellLeftContentType.valueOf(parcel.readString()!!), parcel.readInt())

            override fun newArray(size: Int): Array<ActionIcon?> = arrayOfNulls(size)
        }
    }
}
