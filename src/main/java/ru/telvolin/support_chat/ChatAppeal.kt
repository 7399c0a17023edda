/*
 * Holds an appeal's number, status and item type and makes it Parcelable by writing three strings,
 * the number and both enum names, which the CREATOR reads back in the same order.
 */
package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

data class ChatAppeal(
    val number: String,
    val status: AppealStatus,
    val type: ChatItemType
) : Parcelable  {

  constructor() : this("", AppealStatus.IN_PROGRESS, ChatItemType.ONLINE)

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(number)
    out.writeString(status.name)
    out.writeString(type.name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChatAppeal> = object : Parcelable.Creator<ChatAppeal> {
      // A null string throws IllegalStateException, and a name with no matching enum constant
      // makes valueOf throw IllegalArgumentException.
      override fun createFromParcel(parcel: Parcel): ChatAppeal = ChatAppeal(
          number = checkNotNull(parcel.readString()) { "ChatAppeal.number must be initialized" },
          status = AppealStatus.valueOf(checkNotNull(parcel.readString()) { "ChatAppeal.status must be initialized" }),
          type = ChatItemType.valueOf(checkNotNull(parcel.readString()) { "ChatAppeal.type must be initialized" })
      )

      override fun newArray(size: Int): Array<ChatAppeal?> = arrayOfNulls(size)
    }
  }
}
