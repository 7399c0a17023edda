/*
 * Holds one entry of a modal action list (a title, an optional icon, and an optional message id
 * and image flag) and makes it Parcelable so it can travel in Android bundles. writeToParcel
 * writes the fields in a fixed order, and CREATOR hands reading to MessageParcelCreator, which has
 * to read them back in that same order. equals and hashCode compare all four fields.
 */
package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

class ChatModalActionItem(
    val title: String,
    val leftCellContentData: ActionIcon?,
    val messageId: String?,
    val isImage: Boolean?
) : Parcelable {

    /**
     * Leaves messageId and isImage null. Each of them then writes a single 0 marker when
     * parcelled.
     */
    constructor(title: String, leftCellContentData: ActionIcon?) : this(title, leftCellContentData, null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The int marker tells the reader whether icon data follows: 0 means null and nothing else
        // is written, 1 means the icon's own parcel data comes next.
        if (leftCellContentData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            leftCellContentData.writeToParcel(out, flags)
        }
        out.writeString(messageId)
        // The nullable flag takes two ints when present. For example, false writes 1 then 0, true
        // writes 1 then 1, and null writes only 0.
        if (isImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isImage) 1 else 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatModalActionItem) return false
        if (title != other.title) return false
        if (leftCellContentData != other.leftCellContentData) return false
        if (messageId != other.messageId) return false
        if (isImage != other.isImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (leftCellContentData?.hashCode() ?: 0)
        result = 31 * result + (messageId?.hashCode() ?: 0)
        result = 31 * result + (isImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ChatModalActionItem(title=$title, leftCellContentData=$leftCellContentData, messageId=$messageId, isImage=$isImage)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatModalActionItem> = MessageParcelCreator()
    }
}
