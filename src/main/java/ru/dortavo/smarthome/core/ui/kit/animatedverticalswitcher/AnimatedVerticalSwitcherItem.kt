/*
 * Writes an immutable switcher item to a Parcel and reads it back by hand. Each nullable resource
 * id takes a presence int (0 or 1), followed by the id only when present. The reader must consume
 * ints in exactly the order the writer produced them.
 */
package ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher

import android.os.Parcel
import android.os.Parcelable

data class AnimatedVerticalSwitcherItem(
    val activeIconResId: Int?,
    val inactiveIconResId: Int?,
    val textResId: Int,
    val titleResId: Int? = null
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, activeIconResId=null, inactiveIconResId=5, textResId=7, titleResId=null
        // writes the ints 0, 1, 5, 7, 0.
        if (activeIconResId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(activeIconResId)
        }
        if (inactiveIconResId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(inactiveIconResId)
        }
        // textResId is non-null, so it is written bare with no flag in front of it.
        dest.writeInt(textResId)
        if (titleResId == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(titleResId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AnimatedVerticalSwitcherItem> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read before its value,
         * matching the writer's order; reordering the arguments would misread the stream.
         */
        override fun createFromParcel(parcel: Parcel): AnimatedVerticalSwitcherItem =
            AnimatedVerticalSwitcherItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )

        /**
         * Slots start as null, as Parcelable.Creator requires for array creation.
         */
        override fun newArray(size: Int): Array<AnimatedVerticalSwitcherItem?> = arrayOfNulls(size)
    }
}
