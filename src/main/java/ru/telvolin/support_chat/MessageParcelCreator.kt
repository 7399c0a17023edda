/*
 * Rebuilds ChatModalActionItem from a parcel in the order its fields were written.
 */
package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

class MessageParcelCreator : Parcelable.Creator<ChatModalActionItem> {
    /**
     * A null first string throws. A zero int flag before the icon or the boolean means null.
     */
    override fun createFromParcel(parcel: Parcel) = ChatModalActionItem(
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            ActionIcon.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
    )

    override fun newArray(size: Int): Array<ChatModalActionItem?> = arrayOfNulls(size)
}
