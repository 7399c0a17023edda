/*
 * Rebuilds an AttachmentSelectionResult from a Parcel by reading an item count, then that many
 * Parcelables with this class's loader, then the title string; the writer must use the same order.
 */
package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

class SupportListParcelCreator : Parcelable.Creator<AttachmentSelectionResult> {

    override fun createFromParcel(parcel: Parcel): AttachmentSelectionResult {
        val token = parcel.readInt()
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        val planets = ArrayList<Parcelable?>(token)
        for (i in 0 until token) {
            planets.add(parcel.readParcelable<Parcelable>(AttachmentSelectionResult::class.java.classLoader))
        }
        val title = parcel.readString()
        @Suppress("UNCHECKED_CAST")
        return AttachmentSelectionResult(title, planets as List<Parcelable>)
    }

    override fun newArray(size: Int): Array<AttachmentSelectionResult?> = arrayOfNulls(size)
}
