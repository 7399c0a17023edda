/*
 * Rebuilds a ChatAppeal from a parcel by reading the id, the status name and the type name, in
 * that order.
 */
package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

class ParcelableEntryCreator : Parcelable.Creator<ChatAppeal> {
    override fun createFromParcel(parcel: Parcel): ChatAppeal {
        val appealId = parcel.readString()

        val statusString = parcel.readString()
        // NOTE: errors on mismatch
        val appealStatus = AppealStatus.valueOf(statusString!!)

        val typeString = parcel.readString()
        // valueOf throws IllegalArgumentException for an unknown name, and !! throws when a string
        // was written as null.
        val chatItemType = ChatItemType.valueOf(typeString!!)

        return ChatAppeal(appealId!!, appealStatus, chatItemType)
    }

    override fun newArray(size: Int): Array<ChatAppeal?> {
        return arrayOfNulls(size)
    }
}
