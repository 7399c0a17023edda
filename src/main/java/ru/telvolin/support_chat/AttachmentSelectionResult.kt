/*
 * Carries an optional message and a list of Parcelable attachments between Android components,
 * with value equality over both fields and a parcel layout of count, then each attachment, then
 * the message.
 */
package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

class AttachmentSelectionResult(
    val message: String?,
    val attachments: List<Parcelable>,
) : Parcelable {
    override fun toString(): String =
        "AttachmentSelectionResult(attachments=$attachments, message=$message)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentSelectionResult) return false
        if (attachments != other.attachments) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int = attachments.hashCode() * 31 + (message?.hashCode() ?: 0)

    override fun describeContents(): Int = 0
    /**
     * Readers must take fields back in this same order; writeParcelable also records each
     * attachment's class so the right creator can rebuild it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(attachments.size)
        attachments.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentSelectionResult> = SupportListParcelCreator()
    }
}
